/*
 * Delegates to ContactListScreen.addCommandsMenuOf for the owner screen.
 */
package unnamed;

import calrarel.CalraRel;

class ReloadAction4 implements Task {
    final ContactListScreen owner;

    static {
        CalraRel.classLoaded("px");
    }
    
    ReloadAction4(ContactListScreen owner) {
        this.owner = owner;
    }

    public void run() {
        ContactListScreen.addCommandsMenuOf(owner);
    }

    public static void staticClinitSuperClone() {
        CalraRel.classLoaded("px");
    }

    public static void staticSuperCleaningRoutine() {}
}
