package unnamed;

import calrarel.CalraRel;

class ReloadAction5
implements Task {
    final ServerSession owner;

    static {
        CalraRel.classLoaded("uv");
    }

    ReloadAction5(ServerSession owner) {
        this.owner = owner;
    }

    public void run() {
        MainCanvas.closeDialog();
    }

    public static void staticClinitSuperClone() {
        CalraRel.classLoaded("uv");
    }

    public static void staticSuperCleaningRoutine() {
    }
}
