/*
 * Task behind backCmd: it opens a titled dialog with send and cancel buttons and limits its input
 * to 140 characters. The send button runs SaveFileAction when CaptureScreen.saved is true and
 * OpenFileAction otherwise, and cancel uses MainCanvas.cancelAction. Both branches build the same
 * labels and differ only in the first action.
 */
package unnamed;

import calrarel.CalraRel;

class MenuAction
        implements Task {

    final CaptureScreen owner;

    static {
        CalraRel.classLoaded("iw");
    }

    MenuAction(final CaptureScreen aOwner) {
        this.owner = aOwner;
    }

    public void run() {
        if (CaptureScreen.saved) {
            String labels[] =
                    new String[] {
                    Strings.getInstance().sendLabel,
                    Strings.getInstance().cancelLabel};
            final Task actions[] = new
                                     Task[] {
                                     new SaveFileAction(this),
                                     MainCanvas.cancelAction};
            MainCanvas.showDialog(Strings.getInstance().postMeTitle,
                 labels,
                 actions,
                 4);
            // The limit is applied after the dialog is shown, and the same 140-character value is
            // used in both branches.
            MainCanvas.input.setMaxLength(140);
        } else {
            String labels[] =
                    new String[] {
                    Strings.getInstance().sendLabel,
                    Strings.getInstance().cancelLabel};
            final Task actions[] = new
                                     Task[] {
                                     new OpenFileAction(this),
                                     MainCanvas.cancelAction};
            MainCanvas.showDialog(Strings.getInstance().postMeTitle,
                 labels,
                 actions,
                 4);
            MainCanvas.input.setMaxLength(140);
        }
    }

    public static void staticClinitSuperClone() {
        String cygnusSrcClass = "iw";
        calrarel.
                CalraRel.classLoaded(cygnusSrcClass);
    }

    public static void staticSuperCleaningRoutine() {
    }
}
