package unnamed;

import calrarel.CalraRel;

class ResetViewAction implements Task {
    final GameEventHandler owner;

    ResetViewAction(GameEventHandler owner) {
        this.owner = owner;
    }

    public void run() {
        MainCanvas.hideMenu();
    }

    static {
        // Initialization hands the tag "wo" to CalraRel.classLoaded, and staticClinitSuperClone
        // does the same.
        calrarel.CalraRel.classLoaded("wo");
    }

    public static void staticClinitSuperClone() {
        CalraRel.classLoaded("wo");
    }

    public static void staticSuperCleaningRoutine() {
    }
}
