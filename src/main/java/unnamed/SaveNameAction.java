/*
 * Task that sends the entered input text locally under the contact screen's display name, then
 * shows the waiting indicator.
 */
package unnamed;

import calrarel.CalraRel;

class SaveNameAction implements Task {
    final RetryDialogAction parent;

    SaveNameAction(RetryDialogAction parent) {
        this.parent = parent;
    }

    public void run() {
        // Three parent hops (RetryDialogAction, ConfirmActionDialog, then ContactListScreen) lead
        // to the display name.
        ServerSession.getInstance().sendTextLocal(parent.parent.parent.displayName, MainCanvas.input.getText());
        MainCanvas.showWaiting();
    }


    static {
        CalraRel.classLoaded("ql");
    }

    public static void staticClinitSuperClone() {
        CalraRel.classLoaded("ql");
    }

    public static void staticSuperCleaningRoutine() {}
}
