package unnamed;

import calrarel.CalraRel;

class RequestStatusAction implements Task {
    final GameEventHandler owner;

    RequestStatusAction(GameEventHandler owner) {
        this.owner = owner;
    }

    public void run() {
        MainCanvas.hideMenu();
        MainCanvas.closeDialog();
        ServerSession.getInstance().requestDownloadPlain(
                MainCanvas.currentUser);
    }

    static {
        // Initialization passes "xf" to CalraRel.classLoaded.
        calrarel.CalraRel.classLoaded("xf");
    }

    public static void staticClinitSuperClone() {
        CalraRel.classLoaded("xf");
    }

    public static void staticSuperCleaningRoutine() {
    }
}
