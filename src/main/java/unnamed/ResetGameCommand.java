package unnamed;

import calrarel.CalraRel;

class ResetGameCommand implements Task {
    final BaseScreen screen;

    static {
        CalraRel.classLoaded("id");
    }

    ResetGameCommand(final BaseScreen screen) {
        this.screen = screen;
    }

    public void run() {
        this.screen.screenModel.clear();
        this.screen.showMainMenu();
        MainCanvas.closeDialog();
        MainCanvas.showStatus(Strings.getInstance().logoutMessage, 3);
    }

    public static void staticClinitSuperClone() {
        CalraRel.classLoaded("id");
    }

    public static void staticSuperCleaningRoutine() {}
}
