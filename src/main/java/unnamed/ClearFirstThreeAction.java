/*
 * Unchecks the primary, secondary and third shared menu items without any condition, then marks
 * the owning screen dirty.
 */
package unnamed;

import calrarel.CalraRel;

class ClearFirstThreeAction
implements Task {
    final MenuScreen owner;

    static {
        CalraRel.classLoaded("ls");
    }

    ClearFirstThreeAction(MenuScreen owner) {
        this.owner = owner;
    }

    @Override
    public void run() {
        // These items are static fields of MenuScreen, so the change applies across instances, not
        // just to the owner.
        MenuScreen.primaryItem.checked = false;
        MenuScreen.secondaryItem.checked = false;
        MenuScreen.thirdItem.checked = false;
        this.owner.markDirty();
    }

    // Repeats the static initialiser.
    public static void staticClinitSuperClone() {
        CalraRel.classLoaded("ls");
    }

    // No static state to release.
    public static void staticSuperCleaningRoutine() {
    }
}
