/*
 * Adds the owner screen's list commands, then opens the right-side overlay anchored at the
 * screen's first row.
 */
package unnamed;

import calrarel.CalraRel;

class RefreshMenuAction2 implements Task {
    final ContactListScreen owner;

    static {
        CalraRel.classLoaded("pl");
    }
    
    RefreshMenuAction2(ContactListScreen owner) {
        this.owner = owner;
    }

    public void run() {
        ContactListScreen.addListCommandsOf(owner);
        // Opening comes after the commands are added, so the overlay is built before it is shown.
        owner.openRightScreen(13, ContactListScreen.getFirstRowY(owner));
    }

    public static void staticClinitSuperClone() {
        CalraRel.classLoaded("pl");
    }

    public static void staticSuperCleaningRoutine() {}
}
