package unnamed;

import calrarel.CalraRel;

class DeleteSaveCommand implements Task {
    final BaseScreen screen;

    static {
        CalraRel.classLoaded("ia");
    }

    DeleteSaveCommand(final BaseScreen screen) {
        this.screen = screen;
    }

    public void run() {
        MainCanvas.showMessage(Strings.getInstance().pleaseWaitText);
        ServerSession.getInstance().sendRemoveContact(this.screen.screenModel.currentId());
    }

    public static void staticClinitSuperClone() {
        CalraRel.classLoaded("ia");
    }

    public static void staticSuperCleaningRoutine() {}
}
