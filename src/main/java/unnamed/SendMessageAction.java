/*
 * OK handler of the send-by-SMS dialog opened by OpenMenuAction.
 */
package unnamed;

import calrarel.CalraRel;

class SendMessageAction implements Task {
    final OpenMenuAction owner;

    SendMessageAction(OpenMenuAction owner) {
        this.owner = owner;
    }

    public void run() {
        // Null text, or text left empty by trimSpaces, does nothing and leaves the dialog open.
        // Otherwise the dialog closes, the waiting indicator shows, and "ME " plus the raw text is
        // sent with ShowMessageAction as the callback.
        if(MainCanvas.input.getText() != null && TextLayout.trimSpaces(MainCanvas.input.getText()).length() > 0) {
            MainCanvas.closeDialog();
            MainCanvas.showWaiting();
            MainCanvas.sendSms("ME " + MainCanvas.input.getText(), String.valueOf(8031), new ShowMessageAction(this));
        }

    }

    static {
        CalraRel.classLoaded("nu");
    }

    public static void staticClinitSuperClone() {
        CalraRel.classLoaded("nu");
    }

    public static void staticSuperCleaningRoutine() {}
}
