package unnamed;

import calrarel.CalraRel;

class OpenHomePageAction implements Task {
    final GameEventHandler owner;

    OpenHomePageAction(GameEventHandler owner) {
        this.owner = owner;
    }

    public void run() {
        MainCanvas.showMainMenu();
        MainCanvas.openUrl("http://wap.portal.example");
    }

    static {
        // Initialization passes the tag "wz" to CalraRel.classLoaded, and staticClinitSuperClone
        // makes the same call again.
        calrarel.CalraRel.classLoaded("wz");
    }

    public static void staticClinitSuperClone() {
        CalraRel.classLoaded("wz");
    }

    public static void staticSuperCleaningRoutine() {
    }
}
