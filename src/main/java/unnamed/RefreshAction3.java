package unnamed;

import calrarel.CalraRel;

class RefreshAction3 implements Task {
    final GameEventHandler owner;

    RefreshAction3(GameEventHandler owner) {
        this.owner = owner;
    }

    public void run() {
        MainCanvas.hideMenu();
    }

    static {
        // Initialization passes the tag "wm" to CalraRel.classLoaded, and staticClinitSuperClone
        // makes the same call.
        calrarel.CalraRel.classLoaded("wm");
    }

    public static void staticClinitSuperClone() {
        CalraRel.classLoaded("wm");
    }

    public static void staticSuperCleaningRoutine() {
    }
}
