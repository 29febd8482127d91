package unnamed;

import calrarel.CalraRel;

class LogoutAction2 implements Task {
    final GameEventHandler owner;

    LogoutAction2(GameEventHandler owner) {
        this.owner = owner;
    }

    public void run() {
        MainCanvas.hideMenu();
        MainCanvas.closeDialog();
        ServerSession.getInstance().sendStop();
    }

    static {
        // Initialization passes the tag "xi" to CalraRel.classLoaded, and staticClinitSuperClone
        // repeats that call.
        calrarel.CalraRel.classLoaded("xi");
    }

    public static void staticClinitSuperClone() {
        CalraRel.classLoaded("xi");
    }

    public static void staticSuperCleaningRoutine() {
    }
}
