package unnamed;

import calrarel.CalraRel;

class ShowHelpCommand implements Task {
    final BaseScreen screen;

    static {
        CalraRel.classLoaded("ih");
    }

    ShowHelpCommand(final BaseScreen screen) {
        this.screen = screen;
    }

    public void run() {
        MainCanvas.closeDialog();
        MainCanvas.showStatus(Strings.getInstance().helpMessage, 3);
    }

    public static void staticClinitSuperClone() {
        CalraRel.classLoaded("ih");
    }

    public static void staticSuperCleaningRoutine() {}
}
