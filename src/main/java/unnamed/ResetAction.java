package unnamed;

import calrarel.CalraRel;

class ResetAction
        implements Task {

    final CaptureScreen owner;

    static {
        CalraRel.classLoaded("io");
    }

    ResetAction(final CaptureScreen aOwner) {
        this.owner = aOwner;
    }

    public void run() {
        owner.clearOverlayItems();
        owner.addOverlayItem(
                AppConfig.
                getHelpCommand());
        owner.addOverlayItem(
                AppConfig.
                getExitCommand());
        owner.openRightScreen(13,
                              -1);
    }

    public static void staticClinitSuperClone() {
        String cygnusSrcClass = "io";
        calrarel.
                CalraRel.classLoaded(cygnusSrcClass);
    }

    public static void staticSuperCleaningRoutine() {
    }
}
