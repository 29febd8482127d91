/*
 * Adds the owner screen's edit commands, then opens the right-side overlay anchored at the
 * screen's third row.
 */
package unnamed;

import calrarel.CalraRel;

class RebuildMenuAction implements Task {
    final ContactListScreen owner;

    static {
        CalraRel.classLoaded("pm");
    }
    
    RebuildMenuAction(ContactListScreen owner) {
        this.owner = owner;
    }

    public void run() {
        ContactListScreen.addEditCommandsOf(owner);
        // Opening comes after the commands are added, so the overlay is built before it is shown.
        owner.openRightScreen(13, ContactListScreen.getThirdRowY(owner));
    }

    public static void staticClinitSuperClone() {
        CalraRel.classLoaded("pm");
    }

    public static void staticSuperCleaningRoutine() {}
}
