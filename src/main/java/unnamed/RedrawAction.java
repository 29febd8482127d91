package unnamed;

import calrarel.CalraRel;

class RedrawAction
implements Task {
    final ServerSession owner;

    static {
        CalraRel.classLoaded("uz");
    }

    RedrawAction(ServerSession owner) {
        this.owner = owner;
    }

    public void run() {
        MainCanvas.closeDialog();
    }

    public static void staticClinitSuperClone() {
        CalraRel.classLoaded("uz");
    }

    public static void staticSuperCleaningRoutine() {
    }
}
