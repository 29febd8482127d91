package unnamed;

import calrarel.CalraRel;

class StartSessionAction implements Task {
    final GameEventHandler owner;

    StartSessionAction(GameEventHandler owner) {
        this.owner = owner;
    }

    public void run() {
        MainCanvas.hideMenu();
        MainCanvas.closeDialog();
        MainCanvas.enableInput();
        MainCanvas.setBusy(true);
        MainCanvas.closeDialog();
    }

    static {
        // Initialization passes the tag "wq" to CalraRel.classLoaded, and staticClinitSuperClone
        // repeats that call.
        calrarel.CalraRel.classLoaded("wq");
    }

    public static void staticClinitSuperClone() {
        CalraRel.classLoaded("wq");
    }

    public static void staticSuperCleaningRoutine() {
    }
}
