package unnamed;

import calrarel.CalraRel;

class ConnectAction2 implements Task {
    final GameEventHandler owner;

    ConnectAction2(GameEventHandler owner) {
        this.owner = owner;
    }

    public void run() {
        MainCanvas.showMainMenu();
        MainCanvas.setConnected(true);
        MainCanvas.showLoginScreen();
        ServerSession.getInstance().startDownload();
    }

    static {
        // Initialization passes "wx" to CalraRel.classLoaded, and staticClinitSuperClone repeats
        // the call.
        calrarel.CalraRel.classLoaded("wx");
    }

    public static void staticClinitSuperClone() {
        CalraRel.classLoaded("wx");
    }

    public static void staticSuperCleaningRoutine() {
    }
}
