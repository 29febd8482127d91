/*
 * Shows emptyListText and clears the status text. It then clears the active room's modified flag
 * before calling its resetState.
 */
package unnamed;

import calrarel.CalraRel;

class ResetFormAction implements Task {
    final ContactListScreen owner;

    static {
        CalraRel.classLoaded("pg");
    }
    
    ResetFormAction(ContactListScreen owner) {
        this.owner = owner;
    }

    public void run() {
        MainCanvas.showMessage(Strings.getInstance().emptyListText);
        MainCanvas.setStatusText("");
        // Needs MainCanvas.activeRoom to be non-null, or a NullPointerException is thrown.
        MainCanvas.activeRoom.modified = false;
        MainCanvas.activeRoom.resetState();
    }

    public static void staticClinitSuperClone() {
        CalraRel.classLoaded("pg");
    }

    public static void staticSuperCleaningRoutine() {}
}
