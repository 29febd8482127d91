/*
 * Checks the shared secondary menu item unless the primary is already checked, and marks the owner
 * dirty in every case.
 */
package unnamed;

import calrarel.CalraRel;

class SymbolSetSecondaryUnlessPrimaryAction
implements Task {
    final MenuScreen owner;

    static {
        CalraRel.classLoaded("md");
    }

    SymbolSetSecondaryUnlessPrimaryAction(MenuScreen owner) {
        this.owner = owner;
    }

    @Override
    public void run() {
        // For example, with primary false and secondary false, secondary becomes true. With
        // primary true, nothing changes.
        if (!MenuScreen.primaryItem.checked) {
            MenuScreen.secondaryItem.checked = true;
        }
        this.owner.markDirty();
    }

    // Repeats the static initialiser.
    public static void staticClinitSuperClone() {
        CalraRel.classLoaded("md");
    }

    // No static state to release.
    public static void staticSuperCleaningRoutine() {
    }
}
