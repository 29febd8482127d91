package unnamed;

import calrarel.CalraRel;

class RefreshListAction2 implements Task {
    final GameEventHandler owner;

    RefreshListAction2(GameEventHandler owner) {
        this.owner = owner;
    }

    public void run() {
        MainCanvas.closeDialog();
        ServerSession.getInstance().sendCancel();
    }

    static {
        // Initialization hands "xc" to CalraRel.classLoaded, and staticClinitSuperClone repeats
        // it.
        calrarel.CalraRel.classLoaded("xc");
    }

    public static void staticClinitSuperClone() {
        CalraRel.classLoaded("xc");
    }

    public static void staticSuperCleaningRoutine() {
    }
}
