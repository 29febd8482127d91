package unnamed;

import calrarel.CalraRel;

class RequestStatusAction implements Task {
    final GameEventHandler owner;

    RequestStatusAction(GameEventHandler owner) {
        this.owner = owner;
    }

    public void execute() {
        MainCanvas.hideMenu();
        MainCanvas.refreshScreen();
        ServerSession.getInstance().requestDownloadPlain(
                MainCanvas.currentUser);
    }

    static {
        calrarel.CalraRel.classLoaded("xf");
    }

    public static void staticClinitSuperClone() {
        CalraRel.classLoaded("xf");
    }

    public static void staticSuperCleaningRoutine() {
    }
}
