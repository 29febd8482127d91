package unnamed;

import calrarel.CalraRel;

class ResetSessionAction implements Task {
    final GameEventHandler owner;

    ResetSessionAction(GameEventHandler owner) {
        this.owner = owner;
    }

    public void run() {
        MainCanvas.hideMenu();
        MainCanvas.closeDialog();
        ServerSession.getInstance().resendPending();
    }

    static {
        // Initialization passes the tag "wj" to CalraRel.classLoaded, and staticClinitSuperClone
        // makes the same call.
        calrarel.CalraRel.classLoaded("wj");
    }

    public static void staticClinitSuperClone() {
        CalraRel.classLoaded("wj");
    }

    public static void staticSuperCleaningRoutine() {
    }
}
