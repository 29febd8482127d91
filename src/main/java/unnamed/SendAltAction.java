package unnamed;

import calrarel.CalraRel;

class SendAltAction
        implements Task {

    static {
        CalraRel.classLoaded("vw");
    }

    public void run() {
        MainCanvas.sendAltTo(MainCanvas.defaultTarget);
    }

    public static void staticClinitSuperClone() {
        CalraRel.classLoaded("vw");
    }

    public static void staticSuperCleaningRoutine() {
    }
}
