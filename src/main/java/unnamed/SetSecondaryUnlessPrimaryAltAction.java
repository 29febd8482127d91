/*
 * Checks the secondary menu item only while the primary is unchecked, then marks the owner dirty.
 */
package unnamed;

import calrarel.CalraRel;

class SetSecondaryUnlessPrimaryAltAction
implements Task {
    final MenuScreen owner;

    static {
        CalraRel.classLoaded("lz");
    }

    SetSecondaryUnlessPrimaryAltAction(MenuScreen owner) {
        this.owner = owner;
    }

    @Override
    public void run() {
        // For example, a checked primary leaves the secondary as it was, even if it was false.
        if (!MenuScreen.primaryItem.checked) {
            MenuScreen.secondaryItem.checked = true;
        }
        this.owner.markDirty();
    }

    // Repeats the static initialiser.
    public static void staticClinitSuperClone() {
        CalraRel.classLoaded("lz");
    }

    // No static state to release.
    public static void staticSuperCleaningRoutine() {
    }
}
