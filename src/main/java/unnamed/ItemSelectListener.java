/*
 * Holds an array of ContactGroup2 entries and one index into it, and when run opens the entry at
 * that index on the main canvas.
 */
package unnamed;

import calrarel.CalraRel;

class ItemSelectListener implements Task {

    final ChatView parent;
    private final ContactGroup2[] items;
    private final int index;

    static {
        CalraRel.classLoaded("t");
    }

    ItemSelectListener(ChatView parent,
                       ContactGroup2[] items, int index) {
        this.parent = parent;
        this.items = items;
        this.index = index;
    }

    public void run() {
        // The index is only used here, so an index outside the array throws
        // ArrayIndexOutOfBoundsException at run time, not at construction.
        MainCanvas.openItem(items[index],
                MainCanvas.getInstance(), false);
    }

    public static void staticClinitSuperClone() {
        CalraRel.classLoaded("t");
    }

    public static void staticSuperCleaningRoutine() {}
}
