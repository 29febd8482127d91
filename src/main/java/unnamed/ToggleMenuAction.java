/*
 * Delegates to ContactListScreen.addMainCommandsOf for the owner screen.
 */
package unnamed;

import calrarel.CalraRel;

class ToggleMenuAction implements Task {
    final ContactListScreen owner;

    static {
        CalraRel.classLoaded("pu");
    }
    
    ToggleMenuAction(ContactListScreen owner) {
        this.owner = owner;
    }

    public void run() {
        ContactListScreen.addMainCommandsOf(owner);
    }

    public static void staticClinitSuperClone() {
        CalraRel.classLoaded("pu");
    }

    public static void staticSuperCleaningRoutine() {}
}
