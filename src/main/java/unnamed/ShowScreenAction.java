package unnamed;

import calrarel.CalraRel;

class ShowScreenAction implements Task {
    final GameEventHandler owner;

    ShowScreenAction(GameEventHandler owner) {
        this.owner = owner;
    }

    public void run() {
        MainCanvas.hideMenu();
    }

    static {
        // Initialization hands the tag "xh" to CalraRel.classLoaded, and staticClinitSuperClone
        // does the same.
        calrarel.CalraRel.classLoaded("xh");
    }

    public static void staticClinitSuperClone() {
        CalraRel.classLoaded("xh");
    }

    public static void staticSuperCleaningRoutine() {
    }
}
