package unnamed;

import calrarel.CalraRel;

class UpdateViewAction implements Task {
    final GameEventHandler owner;

    UpdateViewAction(GameEventHandler owner) {
        this.owner = owner;
    }

    public void run() {
        MainCanvas.hideMenu();
    }

    static {
        // Initialization hands the tag "wv" to CalraRel.classLoaded, and staticClinitSuperClone
        // does the same.
        calrarel.CalraRel.classLoaded("wv");
    }

    public static void staticClinitSuperClone() {
        CalraRel.classLoaded("wv");
    }

    public static void staticSuperCleaningRoutine() {
    }
}
