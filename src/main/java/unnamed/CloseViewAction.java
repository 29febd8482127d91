package unnamed;

import calrarel.CalraRel;

class CloseViewAction implements Task {
    final GameEventHandler owner;

    CloseViewAction(GameEventHandler owner) {
        this.owner = owner;
    }

    public void run() {
        MainCanvas.hideMenu();
    }

    static {
        // Initialization hands the tag "ww" to CalraRel.classLoaded, and staticClinitSuperClone
        // does the same.
        calrarel.CalraRel.classLoaded("ww");
    }

    public static void staticClinitSuperClone() {
        CalraRel.classLoaded("ww");
    }

    public static void staticSuperCleaningRoutine() {
    }
}
