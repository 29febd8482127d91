package unnamed;

import calrarel.CalraRel;

class ResetSelectionCommand implements Task {
    final BaseScreen screen;

    static {
        CalraRel.classLoaded("hq");
    }

    ResetSelectionCommand(final BaseScreen screen) {
        this.screen = screen;
    }

    public void run() {
        this.screen.screenModel.setMode(1);
        this.screen.screenModel.setIndex(0);
        this.screen.menuContainer.refresh();
    }

    public static void staticClinitSuperClone() {
        CalraRel.classLoaded("hq");
    }

    public static void staticSuperCleaningRoutine() {}
}
