package unnamed;

import calrarel.CalraRel;

class CleanupAction implements Task {
    final GameEventHandler owner;

    CleanupAction(GameEventHandler owner) {
        this.owner = owner;
    }

    public void run() {
        MainCanvas.closeDialog();
        MainCanvas.hideMenu();
        // The navigator must be non-null by the time run executes, or this call throws
        // NullPointerException.
        MainCanvas.navigator.rotateDots();
    }

    static {
        calrarel.CalraRel.classLoaded("xd");
    }

    public static void staticClinitSuperClone() {
        CalraRel.classLoaded("xd");
    }

    public static void staticSuperCleaningRoutine() {
    }
}
