/*
 * Dialog task wired to the No button of the SMS-cost question that ConfirmSendAction builds;
 * running it only closes that dialog and does nothing else.
 */
package unnamed;

import calrarel.CalraRel;

class CloseDialogAction
        implements Task {

    final ConfirmSendAction owner;

    static {
        CalraRel.classLoaded("it");
    }

    CloseDialogAction(final ConfirmSendAction aOwner) {
        this.owner = aOwner;
    }

    public void run() {
        MainCanvas.closeDialog();
    }

    public static void staticClinitSuperClone() {
        String cygnusSrcClass = "it";
        calrarel.
                CalraRel.classLoaded(cygnusSrcClass);
    }

    public static void staticSuperCleaningRoutine() {
    }
}
