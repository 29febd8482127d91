package unnamed;

import calrarel.CalraRel;

class ResumeGameCommand2 implements Task {
    final BaseScreen screen;

    static {
        CalraRel.classLoaded("hz");
    }

    ResumeGameCommand2(final BaseScreen screen) {
        this.screen = screen;
    }

    public void run() {
        MainCanvas.closeDialog();
        MainCanvas.showProgress();
        ServerSession.getInstance().addHistory(this.screen.screenModel.currentId(), 0, false);
    }

    public static void staticClinitSuperClone() {
        CalraRel.classLoaded("hz");
    }

    public static void staticSuperCleaningRoutine() {}
}
