package unnamed;

import calrarel.CalraRel;

class ConfirmDeleteAction2
        implements Action {

    final DeleteAction owner;

    static {
        CalraRel.classLoaded("iq");
    }

    ConfirmDeleteAction2(final DeleteAction aOwner) {
        this.owner = aOwner;
    }

    public void execute() {
        MainCanvas.closeDialog();
        MainCanvas.showStatus(Texts.getInstance().pleaseWaitText, true,
             false);
        MainCanvas.showProgress();
        if (CaptureScreen.saved) {
            MainCanvas.sendFile(MainCanvas.activeChat.contact, CaptureScreen.fileName, false);

            DeleteAction.getOwner(this.owner).
                    returnToMenu(false);

            MainCanvas.showMessage(Texts.getInstance().photoSentText);
        } else {
            CaptureScreen.mode = 1;
            FileManager.getInstance().uploadPhoto(CaptureScreen.
                    imageData, CaptureScreen.fromStore);
            DeleteAction.getOwner(this.owner).
                    returnToMenu(true);
        }
    }

    public static void staticClinitSuperClone() {
        String cygnusSrcClass = "iq";
        calrarel.
                CalraRel.classLoaded(cygnusSrcClass);
    }

    public static void staticSuperCleaningRoutine() {
    }
}
