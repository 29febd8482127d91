package unnamed;

import calrarel.CalraRel;

class ReloadAction6 implements Task {
    final GameEventHandler owner;

    ReloadAction6(GameEventHandler owner) {
        this.owner = owner;
    }

    public void run() {
        MainCanvas.hideMenu();
    }

    static {
        // Initialization passes the tag "wn" to CalraRel.classLoaded, and staticClinitSuperClone
        // repeats that call.
        calrarel.CalraRel.classLoaded("wn");
    }

    public static void staticClinitSuperClone() {
        CalraRel.classLoaded("wn");
    }

    public static void staticSuperCleaningRoutine() {
    }
}
