package unnamed;

import calrarel.CalraRel;

class HideScreenAction implements Task {
    final GameEventHandler owner;

    HideScreenAction(GameEventHandler owner) {
        this.owner = owner;
    }

    public void run() {
        MainCanvas.hideMenu();
    }

    static {
        // Initialization hands the tag "xj" to CalraRel.classLoaded, and staticClinitSuperClone
        // makes the same call.
        calrarel.CalraRel.classLoaded("xj");
    }

    public static void staticClinitSuperClone() {
        CalraRel.classLoaded("xj");
    }

    public static void staticSuperCleaningRoutine() {
    }
}
