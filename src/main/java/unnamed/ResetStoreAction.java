/*
 * Task that closes the current dialog and then asks the server session to send its stop request.
 */
package unnamed;

import calrarel.CalraRel;

class ResetStoreAction implements Task {
    final ContactListScreen parent;

    ResetStoreAction(ContactListScreen parent) {
        this.parent = parent;
    }

    public void run() {
        // The dialog closes before sendStop is called.
        MainCanvas.closeDialog();
        ServerSession.getInstance().sendStop();
    }


    static {
        CalraRel.classLoaded("qi");
    }

    public static void staticClinitSuperClone() {
        CalraRel.classLoaded("qi");
    }

    public static void staticSuperCleaningRoutine() {}
}
