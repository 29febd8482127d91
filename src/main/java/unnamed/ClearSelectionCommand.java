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
        this.screen.screenModel.setIndex(0);
        this.screen.menuContainer.refresh();
    }

    public static void staticClinitSuperClone() {
        CalraRel.classLoaded("hr");
    }

    public static void staticSuperCleaningRoutine() {}
}
