/*
 * Calls ContactListScreen.promptSubscribe with an empty string and 0; run never reads the owner
 * screen this action holds.
 */
package unnamed;

import calrarel.CalraRel;

class ClearNameAction implements Task {
    final ContactListScreen owner;

    static {
        CalraRel.classLoaded("pf");
    }
    
    ClearNameAction(ContactListScreen owner) {
        this.owner = owner;
    }

    public void run() {
        ContactListScreen.promptSubscribe("", 0L);
    }

    public static void staticClinitSuperClone() {
        CalraRel.classLoaded("pf");
    }

    public static void staticSuperCleaningRoutine() {}
}
