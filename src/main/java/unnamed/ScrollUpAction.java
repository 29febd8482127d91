/*
 * Task behind the left menu's other scroll button: it lists items 1 through cursor - 1 in the
 * overlay, five spacing rows above the bar.
 */
package unnamed;

import calrarel.CalraRel;

class ScrollUpAction implements Task {
    final PagedListScreen owner;

    ScrollUpAction(PagedListScreen owner) {
        this.owner = owner;
    }

    public void run() {
        this.owner.clearOverlayItems();

        // With cursor 3, items 1 and 2 are shown; with cursor 0 or 1 nothing is added and the
        // screen is not opened.
        for(int index = 1; index < this.owner.cursor; ++index) {
            this.owner.addOverlayItem((MenuItem)this.owner.items.get(index));
            this.owner.screenMode = 1;
            this.owner.openRightScreen(13, MainCanvas.screenHeight - Screen2.barHeight - 5 * this.owner.spacing);
        }

    }

    static {
        CalraRel.classLoaded("nz");
    }

    public static void staticClinitSuperClone() {
        CalraRel.classLoaded("nz");
    }

    public static void staticSuperCleaningRoutine() {}
}
