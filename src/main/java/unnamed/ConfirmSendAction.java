package unnamed;

import calrarel.CalraRel;

class ConfirmSendAction
        implements
        Action {

    final CaptureScreen owner;

    static {
        CalraRel.classLoaded("is");
    }

    ConfirmSendAction(final CaptureScreen aOwner) {
        this.owner = aOwner;
    }

    public void execute() {
        CaptureScreen.confirming = false;
        final String labels[] =
                new String[] {
                Texts.getInstance().okLabel,
                Texts.getInstance().noLabel};
        final Action actions[] = new
                                 Action[] {new CancelDialogAction(this),
                                 new CloseDialogAction(this)};
        MainCanvas.showDialog(Texts.getInstance().saveQuestion, labels, actions,
             1);
    }

    public static void staticClinitSuperClone() {
        String cygnusSrcClass = "is";
        calrarel.
                CalraRel.classLoaded(cygnusSrcClass);
    }

    public static void staticSuperCleaningRoutine() {
    }
}
