/*
 * Task behind the left menu's more button: it fills the overlay with items from index cursor up
 * to, but not including, the last item.
 */
package unnamed;

import calrarel.CalraRel;

class ScrollDownAction implements Task {
    final PagedListScreen owner;

    ScrollDownAction(PagedListScreen owner) {
        this.owner = owner;
    }

    public void run() {
        this.owner.clearOverlayItems();

        // With cursor 3 and 6 items, items 3 and 4 are shown. The mode and open calls sit inside
        // the loop, so they run once per item and not at all when the range is empty.
        for(int index = this.owner.cursor; index < this.owner.items.count() - 1; ++index) {
            this.owner.addOverlayItem((MenuItem)this.owner.items.get(index));
            this.owner.screenMode = 1;
            this.owner.openRightScreen(13, MainCanvas.screenHeight - Screen2.barHeight - 4 * this.owner.spacing);
        }

    }

    static {
        CalraRel.classLoaded("oa");
    }

    public static void staticClinitSuperClone() {
        CalraRel.classLoaded("oa");
    }

    public static void staticSuperCleaningRoutine() {}
}
