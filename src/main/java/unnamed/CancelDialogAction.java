/*
 * Dialog task wired to the OK button of the SMS-cost question that ConfirmSendAction builds;
 * running it closes that dialog and then opens section 9 on the main canvas.
 */
package unnamed;

import calrarel.CalraRel;

class CancelDialogAction
        implements Task {

    final ConfirmSendAction owner;

    static {
        CalraRel.classLoaded("iu");
    }

    CancelDialogAction(final ConfirmSendAction aOwner) {
        this.owner = aOwner;
    }

    public void run() {
        MainCanvas.closeDialog();
        MainCanvas.openSection( (short) 9);
    }

    public static void staticClinitSuperClone() {
        String cygnusSrcClass = "iu";
        calrarel.
                CalraRel.classLoaded(cygnusSrcClass);
    }

    public static void staticSuperCleaningRoutine() {
    }
}
