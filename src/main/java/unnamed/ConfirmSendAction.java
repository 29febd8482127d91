/*
 * Task behind saveCmd: it clears CaptureScreen.confirming and asks the SMS-cost question with OK
 * and No buttons, which run CancelDialogAction and CloseDialogAction.
 */
package unnamed;

import calrarel.CalraRel;

class ConfirmSendAction
        implements
        Task {

    final CaptureScreen owner;

    static {
        CalraRel.classLoaded("is");
    }

    ConfirmSendAction(final CaptureScreen aOwner) {
        this.owner = aOwner;
    }

    public void run() {
        CaptureScreen.confirming = false;
        final String labels[] =
                new String[] {
                Strings.getInstance().okLabel,
                Strings.getInstance().noLabel};
        // Actions pair with the labels by index, so the two arrays must keep the same order.
        final Task actions[] = new
                                 Task[] {new CancelDialogAction(this),
                                 new CloseDialogAction(this)};
        MainCanvas.showDialog(Strings.getInstance().smsCostQuestion, labels, actions,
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
