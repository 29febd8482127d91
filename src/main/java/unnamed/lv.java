package unnamed;

import calrarel.CalraRel;

class lv
implements Task {
    final MenuScreen owner;

    static {
        CalraRel.classLoaded("lv");
    }

    lv(MenuScreen owner) {
        this.owner = owner;
    }

    @Override
    public void run() {
        MainCanvas.closeDialog();
    }

    // Repeats the static initialiser.
    public static void staticClinitSuperClone() {
        CalraRel.classLoaded("lv");
    }

    // No static state to release.
    public static void staticSuperCleaningRoutine() {
    }
}
