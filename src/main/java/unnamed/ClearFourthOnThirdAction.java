/*
 * Unchecks the static fourth menu item shared through MenuScreen and then marks the owning screen
 * dirty.
 */
package unnamed;

import calrarel.CalraRel;

class ClearFourthOnThirdAction
implements Task {
    final MenuScreen owner;

    static {
        CalraRel.classLoaded("lr");
    }

    ClearFourthOnThirdAction(MenuScreen owner) {
        this.owner = owner;
    }

    @Override
    public void run() {
        // An unchecked item stays unchecked, and the dirty mark below runs in every case.
        if (MenuScreen.fourthItem.checked) {
            MenuScreen.fourthItem.checked = false;
        }
        this.owner.markDirty();
    }

    // Repeats the static initialiser.
    public static void staticClinitSuperClone() {
        CalraRel.classLoaded("lr");
    }

    // No static state to release.
    public static void staticSuperCleaningRoutine() {
    }
}
