/*
 * Clears the checked flag of the static fourth MenuScreen item, then marks the owner screen dirty.
 */
package unnamed;

import calrarel.CalraRel;

class ClearFourthOnSecondAction
implements Task {
    final MenuScreen owner;

    static {
        CalraRel.classLoaded("lp");
    }

    ClearFourthOnSecondAction(MenuScreen owner) {
        this.owner = owner;
    }

    @Override
    public void run() {
        // The result is the same for either starting state: the item ends false and the owner is
        // always marked dirty.
        if (MenuScreen.fourthItem.checked) {
            MenuScreen.fourthItem.checked = false;
        }
        this.owner.markDirty();
    }

    // Repeats the static initialiser.
    public static void staticClinitSuperClone() {
        CalraRel.classLoaded("lp");
    }

    // No static state to release.
    public static void staticSuperCleaningRoutine() {
    }
}
