package unnamed;

import calrarel.CalraRel;

class LoadContactAction implements Task {
    final GameEventHandler owner;

    LoadContactAction(GameEventHandler owner) {
        this.owner = owner;
    }

    public void run() {
        MainCanvas.hideMenu();
        MainCanvas.loadContact(MainCanvas.currentUser);
    }

    static {
        // Initialization passes "xm" to CalraRel.classLoaded.
        calrarel.CalraRel.classLoaded("xm");
    }

    public static void staticClinitSuperClone() {
        CalraRel.classLoaded("xm");
    }

    public static void staticSuperCleaningRoutine() {
    }
}
