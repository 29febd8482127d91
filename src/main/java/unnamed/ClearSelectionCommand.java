package unnamed;

import calrarel.CalraRel;

class ClearSelectionCommand implements Task {
    final BaseScreen screen;

    static {
        CalraRel.classLoaded("hr");
    }

    ClearSelectionCommand(final BaseScreen screen) {
        this.screen = screen;
    }

    public void run() {
        this.screen.screenModel.setMode(0);
        this.screen.screenModel.setSelectedIndex(0);
        this.screen.screenModel.markDirty();
    }

    public static void staticClinitSuperClone() {
        CalraRel.classLoaded("hr");
    }

    public static void staticSuperCleaningRoutine() {}
}
