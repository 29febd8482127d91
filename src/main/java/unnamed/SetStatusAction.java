package unnamed;

import calrarel.CalraRel;

class SetStatusAction implements Task {
    final GameEventHandler owner;

    SetStatusAction(GameEventHandler owner) {
        this.owner = owner;
    }

    public void run() {
        MainCanvas.hideMenu();
        MainCanvas.closeDialog();
        MainCanvas.network.sendShortCommand((short) 1);
        MainCanvas.showLoginScreen();
        MainCanvas.closeDialog();
    }

    static {
        // Initialization passes the tag "wr" to CalraRel.classLoaded, and staticClinitSuperClone
        // repeats the call.
        calrarel.CalraRel.classLoaded("wr");
    }

    public static void staticClinitSuperClone() {
        CalraRel.classLoaded("wr");
    }

    public static void staticSuperCleaningRoutine() {
    }
}
