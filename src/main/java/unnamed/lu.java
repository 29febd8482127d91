package unnamed;

import calrarel.CalraRel;

class lu
implements Task {
    final MenuScreen owner;

    static {
        CalraRel.classLoaded("lu");
    }

    lu(MenuScreen owner) {
        this.owner = owner;
    }

    @Override
    public void perform() {
        MainCanvas.inputField.masked = true;
        MainCanvas.requestRedraw();
    }

    // Repeats the static initialiser.
    public static void staticClinitSuperClone() {
        CalraRel.classLoaded("lu");
    }

    // No static state to release.
    public static void staticSuperCleaningRoutine() {
    }
}
