/*
 * Unchecks the static primary menu item shared through MenuScreen, then marks the owning screen
 * dirty.
 */
package unnamed;

import calrarel.CalraRel;

class ClearPrimaryOptionAltAction
implements Task {
    final MenuScreen owner;

    static {
        CalraRel.classLoaded("ly");
    }

    ClearPrimaryOptionAltAction(MenuScreen owner) {
        this.owner = owner;
    }

    @Override
    public void run() {
        // The flag ends false whatever its prior value, and the owner is marked dirty either way.
        if (MenuScreen.primaryItem.checked) {
            MenuScreen.primaryItem.checked = false;
        }
        this.owner.markDirty();
    }

    // Repeats the static initialiser.
    public static void staticClinitSuperClone() {
        CalraRel.classLoaded("ly");
    }

    // No static state to release.
    public static void staticSuperCleaningRoutine() {
    }
}
