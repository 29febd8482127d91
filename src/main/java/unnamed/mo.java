package unnamed;

import calrarel.CalraRel;

class mo
implements Task {
    final mf owner;

    static {
        CalraRel.classLoaded("mo");
    }

    mo(mf owner) {
        this.owner = owner;
    }

    @Override
    public void run() {
        MainCanvas.mapSoftKey(((CacheEntry)this.owner.screenModel.getSelectedItem()).softKey);
    }

    // Repeats the static initialiser.
    public static void staticClinitSuperClone() {
        CalraRel.classLoaded("mo");
    }

    // No static state to release.
    public static void staticSuperCleaningRoutine() {
    }
}
