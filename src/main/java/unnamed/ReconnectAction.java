/*
 * Closes the dialog and marks the owner modified, then either goes back or pushes the screen's
 * displayName onto the history.
 */
package unnamed;

import calrarel.CalraRel;

class ReconnectAction implements Task {
    final ContactListScreen owner;

    static {
        CalraRel.classLoaded("oy");
    }
    
    ReconnectAction(ContactListScreen owner) {
        this.owner = owner;
    }

    public void run() {
        MainCanvas.closeDialog();
        owner.modified = true;
        
        // Only the user's own read-only screen calls goBack(0, true). Every other screen is pushed
        // with addHistory.
        if (owner.displayName.equals(MainCanvas.accountName) && ContactListScreen.isReadOnly(owner)) {
            ServerSession.getInstance().goBack(0, true);
        } else {
            ServerSession.getInstance().addHistory(owner.displayName, 0, true);
        }
    }

    public static void staticClinitSuperClone() {
        CalraRel.classLoaded("oy");
    }

    public static void staticSuperCleaningRoutine() {}
}
