package unnamed;

import calrarel.CalraRel;

class ReturnToMenuCommand implements Task {
    final BaseScreen screen;

    static {
        CalraRel.classLoaded("hs");
    }

    ReturnToMenuCommand(final BaseScreen screen) {
        this.screen = screen;
    }

    public void run() {
        MainCanvas.showMainMenu();
    }

    public static void staticClinitSuperClone() {
        CalraRel.classLoaded("hs");
    }

    public static void staticSuperCleaningRoutine() {}
}
