/*
 * Task that closes the current dialog and then passes "tl" to the session's addHistory with 0 and
 * true.
 */
package unnamed;

import calrarel.CalraRel;

class ConnectTlAction implements Task {
    final ContactListScreen parent;

    ConnectTlAction(ContactListScreen parent) {
        this.parent = parent;
    }

    public void run() {
        // The dialog closes before the session call is made.
        MainCanvas.closeDialog();
        ServerSession.getInstance().addHistory("tl", 0, true);
    }

    static {
        CalraRel.classLoaded("qf");
    }

    public static void staticClinitSuperClone() {
        CalraRel.classLoaded("qf");
    }

    public static void staticSuperCleaningRoutine() {}
}
