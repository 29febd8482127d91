/*
 * Yes-button task of DeleteAction's send-to-contact question. It closes the dialog and shows a
 * wait status with progress. It then either sends the stored file to the current chat contact or
 * uploads the shared imageData in mode 1.
 */
package unnamed;

import calrarel.CalraRel;

class ConfirmDeleteAction2
        implements Task {

    final DeleteAction owner;

    static {
        CalraRel.classLoaded("iq");
    }

    ConfirmDeleteAction2(final DeleteAction aOwner) {
        this.owner = aOwner;
    }

    public void run() {
        MainCanvas.closeDialog();
        MainCanvas.showStatus(Strings.getInstance().pleaseWaitText, true,
             false);
        MainCanvas.showProgress();
        // A saved photo is sent by fileName, and the screen returns without reloading and reports
        // success. Otherwise the upload starts and returnToMenu(true) closes the extra dialog
        // level and reloads the chat.
        if (CaptureScreen.saved) {
            MainCanvas.sendFile(MainCanvas.currentChat.contact, CaptureScreen.fileName, false);

            DeleteAction.getOwner(this.owner).
                    returnToMenu(false);

            MainCanvas.showMessage(Strings.getInstance().sendSuccessText);
        } else {
            CaptureScreen.mode = 1;
            ServerSession.getInstance().uploadPhoto(CaptureScreen.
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
