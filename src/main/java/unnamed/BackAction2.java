package unnamed;

import calrarel.CalraRel;

class BackAction2 implements Task {
    final GameEventHandler owner;

    BackAction2(GameEventHandler owner) {
        this.owner = owner;
    }

    public void run() {
        MainCanvas.hideMenu();
    }

    static {
        // Initialization passes "xn" to CalraRel.classLoaded, and staticClinitSuperClone repeats
        // that call.
        calrarel.CalraRel.classLoaded("xn");
    }

    public static void staticClinitSuperClone() {
        CalraRel.classLoaded("xn");
    }

    public static void staticSuperCleaningRoutine() {
    }
}
