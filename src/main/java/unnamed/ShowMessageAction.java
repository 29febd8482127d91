/*
 * Completion callback for the send-by-SMS dialog: it closes the dialog and shows sendSuccessText
 * through MainCanvas.showMessage.
 */
package unnamed;

import calrarel.CalraRel;

class ShowMessageAction implements Task {
    final SendMessageAction owner;

    ShowMessageAction(SendMessageAction owner) {
        this.owner = owner;
    }

    public void run() {
        MainCanvas.closeDialog();
        MainCanvas.showMessage(Strings.getInstance().sendSuccessText);
    }

    static {
        CalraRel.classLoaded("nv");
    }

    public static void staticClinitSuperClone() {
        CalraRel.classLoaded("nv");
    }

    public static void staticSuperCleaningRoutine() {}
}
