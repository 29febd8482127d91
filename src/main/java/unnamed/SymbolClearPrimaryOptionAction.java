/*
 * Unchecks the static primary menu item if set and always marks the owning screen dirty
 * afterwards.
 */
package unnamed;

import calrarel.CalraRel;

class SymbolClearPrimaryOptionAction
implements Task {
    final MenuScreen owner;

    static {
        CalraRel.classLoaded("mc");
    }

    SymbolClearPrimaryOptionAction(MenuScreen owner) {
        this.owner = owner;
    }

    @Override
    public void run() {
        // Either way the primary item ends unchecked, and the dirty mark below runs.
        if (MenuScreen.primaryItem.checked) {
            MenuScreen.primaryItem.checked = false;
        }
        this.owner.markDirty();
    }

    // Repeats the static initialiser.
    public static void staticClinitSuperClone() {
        CalraRel.classLoaded("mc");
    }

    // No static state to release.
    public static void staticSuperCleaningRoutine() {
    }
}
