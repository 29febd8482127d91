package unnamed;

import calrarel.CalraRel;

class ResetAction
        implements Action {

    final CaptureScreen owner;

    static {
        CalraRel.classLoaded("io");
    }

    ResetAction(final CaptureScreen aOwner) {
        this.owner = aOwner;
    }

    public void execute() {
        owner.clearOverlayItems();
        owner.addOverlayItem(
                ChatSession.
                getHelpCommand());
        owner.addOverlayItem(
                ChatSession.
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
