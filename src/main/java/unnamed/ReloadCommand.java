package unnamed;

import calrarel.CalraRel;

class ReloadCommand implements Task {
    final BaseScreen screen;

    static {
        CalraRel.classLoaded("hy");
    }

    ReloadCommand(final BaseScreen screen) {
        this.screen = screen;
    }

    public void run() {
        this.screen.menuContainer.showScreen(this.screen.screenModel.getSelectedItem(), true);
    }

    public static void staticClinitSuperClone() {
        CalraRel.classLoaded("hy");
    }

    public static void staticSuperCleaningRoutine() {}
}
