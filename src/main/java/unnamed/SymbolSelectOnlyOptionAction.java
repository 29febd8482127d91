/*
 * Unchecks every static MenuScreen item except the one at the stored index, which keeps its state,
 * then marks the owner dirty.
 */
package unnamed;

import calrarel.CalraRel;

class SymbolSelectOnlyOptionAction
implements Task {
    final MenuScreen owner;
    private final int selected;

    static {
        CalraRel.classLoaded("me");
    }

    SymbolSelectOnlyOptionAction(MenuScreen owner, int selected) {
        this.owner = owner;
        this.selected = selected;
    }

    @Override
    public void run() {
        for (int i = 0; i < MenuScreen.items.length; ++i) {
            // For example, selected 2 with items 0 and 2 checked leaves only item 2 checked. The
            // selected item is never checked here, and an index out of range clears all items.
            if (i == this.selected || !MenuScreen.items[i].checked) continue;
            MenuScreen.items[i].checked = false;
        }
        this.owner.markDirty();
    }

    // Repeats the static initialiser.
    public static void staticClinitSuperClone() {
        CalraRel.classLoaded("me");
    }

    // No static state to release.
    public static void staticSuperCleaningRoutine() {
    }
}
