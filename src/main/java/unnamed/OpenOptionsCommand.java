package unnamed;

import calrarel.CalraRel;

class OpenOptionsCommand implements Task {
    final BaseScreen screen;

    static {
        CalraRel.classLoaded("ii");
    }

    OpenOptionsCommand(final BaseScreen screen) {
        this.screen = screen;
    }

    public void run() {
        MainCanvas.showOptions();
    }

    public static void staticClinitSuperClone() {
        CalraRel.classLoaded("ii");
    }

    public static void staticSuperCleaningRoutine() {}
}
