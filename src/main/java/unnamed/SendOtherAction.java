package unnamed;

import calrarel.CalraRel;

class SendOtherAction
        implements Task {

    static {
        CalraRel.classLoaded("vz");
    }

    public void run() {
        MainCanvas.sendOtherTo(MainCanvas.defaultTarget);
    }

    public static void staticClinitSuperClone() {
        CalraRel.classLoaded("vz");
    }

    public static void staticSuperCleaningRoutine() {
    }
}
