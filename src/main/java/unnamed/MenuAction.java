package unnamed;

import calrarel.CalraRel;

class MenuAction
        implements Action {

    final CaptureScreen owner;

    static {
        CalraRel.classLoaded("iw");
    }

    MenuAction(final CaptureScreen aOwner) {
        this.owner = aOwner;
    }

    public void execute() {
        if (CaptureScreen.saved) {
            String labels[] =
                    new String[] {
                    Texts.getInstance().sendLabel,
                    Texts.getInstance().cancelLabel};
            final Action actions[] = new
                                     Action[] {
                                     new SaveFileAction(this),
                                     MainCanvas.closeDialogAction};
            MainCanvas.showDialog(Texts.getInstance().recipientPrompt,
                 labels,
                 actions,
                 4);
            MainCanvas.inputBox.setMaxLength(140);
        } else {
            String labels[] =
                    new String[] {
                    Texts.getInstance().sendLabel,
                    Texts.getInstance().cancelLabel};
            final Action actions[] = new
                                     Action[] {
                                     new OpenFileAction(this),
                                     MainCanvas.closeDialogAction};
            MainCanvas.showDialog(Texts.getInstance().recipientPrompt,
                 labels,
                 actions,
                 4);
            MainCanvas.inputBox.setMaxLength(140);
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
