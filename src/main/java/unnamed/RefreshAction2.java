package unnamed;

import calrarel.CalraRel;

class RefreshAction2
implements Task {
    final ServerSession owner;

    static {
        CalraRel.classLoaded("ux");
    }

    RefreshAction2(ServerSession owner) {
        this.owner = owner;
    }

    public void run() {
        MainCanvas.closeDialog();
    }

    public static void staticClinitSuperClone() {
        CalraRel.classLoaded("ux");
    }

    public static void staticSuperCleaningRoutine() {
    }
}
