package unnamed;

import calrarel.CalraRel;

class mu
implements Task {
    final ms owner;

    static {
        CalraRel.classLoaded("mu");
    }

    mu(ms owner) {
        this.owner = owner;
    }

    @Override
    public void run() {
        MainCanvas.showAbout();
    }

    // Repeats the static initialiser.
    public static void staticClinitSuperClone() {
        CalraRel.classLoaded("mu");
    }

    // No static state to release.
    public static void staticSuperCleaningRoutine() {
    }
}
