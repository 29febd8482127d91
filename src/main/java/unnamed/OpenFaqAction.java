package unnamed;

import calrarel.CalraRel;

class OpenFaqAction
        implements Task {

    static {
        CalraRel.classLoaded("vt");
    }

    public void run() {
        MainCanvas.closeDialog();
        ServerSession.getInstance().sendOpenUrl("faq");
    }

    public static void staticClinitSuperClone() {
        CalraRel.classLoaded("vt");
    }

    public static void staticSuperCleaningRoutine() {
    }
}
