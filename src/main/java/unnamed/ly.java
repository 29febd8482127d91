package unnamed;

import calrarel.CalraRel;

class ly
implements Task {
    final MenuScreen owner;

    static {
        CalraRel.classLoaded("ly");
    }

    ly(MenuScreen owner) {
        this.owner = owner;
    }

    @Override
    public void run() {
        if (MenuScreen.primaryItem.checked) {
            MenuScreen.primaryItem.checked = false;
        }
        this.owner.markDirty();
    }

    // Repeats the static initialiser.
    public static void staticClinitSuperClone() {
        CalraRel.classLoaded("ly");
    }

    // No static state to release.
    public static void staticSuperCleaningRoutine() {
    }
}
