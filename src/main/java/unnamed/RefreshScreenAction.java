/*
 * Task that rebuilds an AccountScreen's right-side overlay menu with five commands in a fixed
 * order, details first and help last, and then opens it at x 13.
 */
package unnamed;

import calrarel.CalraRel;

class RefreshScreenAction implements Task {
    final AccountScreen owner;

    RefreshScreenAction(AccountScreen owner) {
        this.owner = owner;
    }

    public void run() {
        this.owner.clearOverlayItems();
        this.owner.addOverlayItem(AccountScreen.getDetailsCommand(this.owner));
        this.owner.addOverlayItem(AccountScreen.cancelCommand);
        this.owner.addOverlayItem(BaseScreen.logoutCommand);
        this.owner.addOverlayItem(AccountScreen.loginCommand);
        this.owner.addOverlayItem(AccountScreen.helpCommand);
        // The y places the menu three rows above the bottom bar; for example, a height of 320, a
        // bar of 30 and rows of 20 give 320 - 30 - 60 = 230.
        this.owner.openRightScreen(13, MainCanvas.screenHeight - Screen2.barHeight - 3 * this.owner.rowHeight);
    }

    static {
        CalraRel.classLoaded("no");
    }

    public static void staticClinitSuperClone() {
        CalraRel.classLoaded("no");
    }

    public static void staticSuperCleaningRoutine() {}
}
