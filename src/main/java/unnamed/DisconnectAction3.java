package unnamed;

import calrarel.CalraRel;

class DisconnectAction3 implements Task {
    final GameEventHandler owner;

    DisconnectAction3(GameEventHandler owner) {
        this.owner = owner;
    }

    public void run() {
        ServerSession.getInstance().clearDownloadState();
        MainCanvas.showMainMenu();
    }

    static {
        // Initialization passes the tag "wy" to CalraRel.classLoaded, and staticClinitSuperClone
        // repeats it.
        calrarel.CalraRel.classLoaded("wy");
    }

    public static void staticClinitSuperClone() {
        CalraRel.classLoaded("wy");
    }

    public static void staticSuperCleaningRoutine() {
    }
}
