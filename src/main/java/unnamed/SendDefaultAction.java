package unnamed;

import calrarel.CalraRel;

class SendDefaultAction
        implements Task {

    static {
        CalraRel.classLoaded("vs");
    }

    public void run() {
        MainCanvas.sendDefaultTo(MainCanvas.defaultTarget);
    }

    public static void staticClinitSuperClone() {
        CalraRel.classLoaded("vs");
    }

    public static void staticSuperCleaningRoutine() {
    }
}
