package unnamed;

import calrarel.CalraRel;

class ShowCreditsCommand implements Task {
    final BaseScreen screen;

    static {
        CalraRel.classLoaded("ij");
    }

    ShowCreditsCommand(final BaseScreen screen) {
        this.screen = screen;
    }

    public void run() {
        MainCanvas.showCredits();
    }

    public static void staticClinitSuperClone() {
        CalraRel.classLoaded("ij");
    }

    public static void staticSuperCleaningRoutine() {}
}
