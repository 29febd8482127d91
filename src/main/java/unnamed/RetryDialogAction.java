/*
 * Task reached from ConfirmActionDialog's join branch. It shows the waiting indicator, then opens
 * an OK/Cancel dialog titled with the message label and a colon. OK runs SaveNameAction, which
 * reads the text entered here.
 */
package unnamed;

import calrarel.CalraRel;

class RetryDialogAction implements Task {
    final ConfirmActionDialog parent;

    RetryDialogAction(ConfirmActionDialog parent) {
        this.parent = parent;
    }

    public void run() {
        MainCanvas.showWaiting();
        String[] choices = new String[2];
        choices[0] = Strings.getInstance().okLabel;
        choices[1] = Strings.getInstance().cancelLabel;
        Task[] actions = new Task[2];
        // SaveNameAction gets this object so it can walk back up the parent chain to the contact
        // screen.
        actions[0] = new SaveNameAction(this);
        actions[1] = MainCanvas.cancelAction;
        MainCanvas.showDialog(Strings.getInstance().messageLabel + ":", choices, actions, 4);
    }

    static {
        CalraRel.classLoaded("qk");
    }

    public static void staticClinitSuperClone() {
        CalraRel.classLoaded("qk");
    }

    public static void staticSuperCleaningRoutine() {}
}
