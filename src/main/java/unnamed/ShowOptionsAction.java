/*
 * Fills the overlay with the subscribe, share and copy commands, plus delete-all when any pair is
 * stored, and opens it. The private items are reached through ReadingScreen's static accessors.
 */
package unnamed;

import calrarel.CalraRel;

class ShowOptionsAction implements Task {

    final ReadingScreen screen;

    static {
        CalraRel.classLoaded("fc");
    }

    ShowOptionsAction(ReadingScreen screen) {
        this.screen = screen;
    }

    public void run() {
        this.screen.clearOverlayItems();
        this.screen.addOverlayItem(ReadingScreen.subscribeCommandOf(this.screen));
        this.screen.addOverlayItem(ReadingScreen.shareCommandOf(this.screen));
        this.screen.addOverlayItem(ReadingScreen.copyCommandOf(this.screen));
        if (SettingsStore.getInstance().hasPairs()) {
            this.screen.addOverlayItem(ReadingScreen.bookmarkCommandOf(this.screen));
        }

        // The position stays at four item heights above the bar even when the delete-all item is
        // left out.
        this.screen.openRightScreen(13, MainCanvas.screenHeight - Screen2.barHeight - 4 * this.screen.itemHeight);
    }

    public static void staticClinitSuperClone() {
        CalraRel.classLoaded("fc");
    }

    public static void staticSuperCleaningRoutine() {
    }
}
