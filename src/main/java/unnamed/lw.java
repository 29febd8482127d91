package unnamed;

import calrarel.CalraRel;

class lw
implements Task {
    final MenuScreen owner;

    static {
        CalraRel.classLoaded("lw");
    }

    lw(MenuScreen owner) {
        this.owner = owner;
    }

    @Override
    public void run() {
        MainCanvas.reloadScreen();
    }

    // Repeats the static initialiser.
    public static void staticClinitSuperClone() {
        CalraRel.classLoaded("lw");
    }

    // No static state to release.
    public static void staticSuperCleaningRoutine() {
    }
}
