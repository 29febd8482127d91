/*
 * Send-button task of MenuAction's dialog for a photo that is not yet saved. With non-blank input,
 * it stores the text in CaptureScreen.savePath, closes the dialog, sets mode 3 and uploads
 * imageData while the canvas is busy.
 */
package unnamed;

import calrarel.CalraRel;

class OpenFileAction
        implements
        Task {

    final MenuAction owner;

    static {
        CalraRel.classLoaded("in");
    }

    OpenFileAction(final MenuAction aOwner) {
        this.owner = aOwner;
    }

    public void run() {
        // Blank or all-space input does nothing, so the dialog stays open.
        if (TextLayout.
            trimSpaces(MainCanvas.input.getText()) != null &&
            TextLayout.trimSpaces(MainCanvas.input.getText()).
            length() > 0) {
            CaptureScreen.savePath =
                    MainCanvas.input.getText();
            MainCanvas.closeDialog();
            CaptureScreen.mode = 3;
            MainCanvas.setBusy(true);
            MainCanvas.showProgress();
            ServerSession.getInstance().uploadPhoto(CaptureScreen.
                    imageData, CaptureScreen.fromStore);
        }
    }

    public static void staticClinitSuperClone() {
        String cygnusSrcClass = "in";
        calrarel.
                CalraRel.classLoaded(cygnusSrcClass);
    }

    public static void staticSuperCleaningRoutine() {
    }
}
