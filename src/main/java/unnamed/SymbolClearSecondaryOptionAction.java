/*
 * Clears the shared secondary menu item's checked flag, then marks the owning screen dirty.
 */
package unnamed;

import calrarel.CalraRel;

class SymbolClearSecondaryOptionAction
implements Task {
    final MenuScreen owner;

    static {
        CalraRel.classLoaded("ma");
    }

    SymbolClearSecondaryOptionAction(MenuScreen owner) {
        this.owner = owner;
    }

    @Override
    public void run() {
        // An already unchecked item is left alone, and the owner is still marked dirty.
        if (MenuScreen.secondaryItem.checked) {
            MenuScreen.secondaryItem.checked = false;
        }
        this.owner.markDirty();
    }

    // Repeats the static initialiser.
    public static void staticClinitSuperClone() {
        CalraRel.classLoaded("ma");
    }

    // No static state to release.
    public static void staticSuperCleaningRoutine() {
    }
}
