package unnamed;

import calrarel.CalraRel;

class mp
implements Task {
    final mf owner;

    static {
        CalraRel.classLoaded("mp");
    }

    mp(mf owner) {
        this.owner = owner;
    }

    @Override
    public void run() {
        MainCanvas.showHelp();
    }

    // Repeats the static initialiser.
    public static void staticClinitSuperClone() {
        CalraRel.classLoaded("mp");
    }

    // No static state to release.
    public static void staticSuperCleaningRoutine() {
    }
}
