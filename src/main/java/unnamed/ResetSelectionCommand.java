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
        this.screen.screenModel.setSelectedIndex(0);
        this.screen.screenModel.markDirty();
    }

    public static void staticClinitSuperClone() {
        CalraRel.classLoaded("hq");
    }

    public static void staticSuperCleaningRoutine() {}
}
