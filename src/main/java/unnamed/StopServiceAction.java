package unnamed;

import calrarel.CalraRel;

class StopServiceAction implements Task {
    final GameEventHandler owner;

    StopServiceAction(GameEventHandler owner) {
        this.owner = owner;
    }

    public void run() {
        MainCanvas.hideMenu();
        SettingsStore.getInstance().saveRevision();
        MainCanvas.openStartScreen();
    }

    static {
        // Initialization passes the tag "xg" to CalraRel.classLoaded, and staticClinitSuperClone
        // makes the same call.
        calrarel.CalraRel.classLoaded("xg");
    }

    public static void staticClinitSuperClone() {
        CalraRel.classLoaded("xg");
    }

    public static void staticSuperCleaningRoutine() {
    }
}
