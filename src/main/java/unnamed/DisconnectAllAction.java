/*
 * Closes the open dialog, marks the owner screen modified, then asks ServerSession to go back in
 * its history.
 */
package unnamed;

import calrarel.CalraRel;

class DisconnectAllAction implements Task {
    final ContactListScreen owner;

    static {
        CalraRel.classLoaded("pw");
    }
    
    DisconnectAllAction(ContactListScreen owner) {
        this.owner = owner;
    }

    public void run() {
        MainCanvas.closeDialog();
        // modified is set before goBackHistory, so the flag is already on when navigation starts.
        owner.modified = true;
        ServerSession.getInstance().goBackHistory();
    }

    public static void staticClinitSuperClone() {
        CalraRel.classLoaded("pw");
    }

    public static void staticSuperCleaningRoutine() {}
}
