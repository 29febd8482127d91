/*
 * Closes two dialog levels, marks the owner modified, then adds AppConfig.rawNames[index] to the
 * session history.
 */
package unnamed;

import calrarel.CalraRel;

class ServerSelectAction implements Task {
    final ContactListScreen owner;
    /**
     * Fixed at construction. An index outside rawNames throws when run executes.
     */
    private final int index;

    static {
        CalraRel.classLoaded("oz");
    }
    
    ServerSelectAction(ContactListScreen owner, int index) {
        this.owner = owner;
        this.index = index;
    }

    public void run() {
        MainCanvas.closeDialog();
        MainCanvas.closeDialog();
        owner.modified = true;
        ServerSession.getInstance().addHistory(AppConfig.rawNames[index], 0, false);
    }

    public static void staticClinitSuperClone() {
        CalraRel.classLoaded("oz");
    }

    public static void staticSuperCleaningRoutine() {}
}
