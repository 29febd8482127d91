/*
 * Checks the primary menu item only when the secondary is unchecked, then marks the owner dirty.
 */
package unnamed;

import calrarel.CalraRel;

class SymbolSetPrimaryUnlessSecondaryAction
implements Task {
    final MenuScreen owner;

    static {
        CalraRel.classLoaded("mb");
    }

    SymbolSetPrimaryUnlessSecondaryAction(MenuScreen owner) {
        this.owner = owner;
    }

    @Override
    public void run() {
        // If the secondary is checked, the primary keeps its current value, whether true or false.
        if (!MenuScreen.secondaryItem.checked) {
            MenuScreen.primaryItem.checked = true;
        }
        this.owner.markDirty();
    }

    // Repeats the static initialiser.
    public static void staticClinitSuperClone() {
        CalraRel.classLoaded("mb");
    }

    // No static state to release.
    public static void staticSuperCleaningRoutine() {
    }
}
