/*
 * Task behind sendCmd: a saved photo only shows the saved message; otherwise imageData is uploaded
 * privately with fromStore.
 */
package unnamed;

import calrarel.CalraRel;

class UploadAction
        implements Task {

    final CaptureScreen owner;

    static {
        CalraRel.classLoaded("ir");
    }

    UploadAction(final CaptureScreen aOwner) {
        this.owner = aOwner;
    }

    public void run() {
        if (CaptureScreen.saved)
            MainCanvas.showMessage(Strings.getInstance().photoSavedText);
        else {
            MainCanvas.setBusy(true);
            MainCanvas.showProgress();
            ServerSession.getInstance().uploadPhotoPrivate(CaptureScreen.
                    imageData, CaptureScreen.fromStore);
            // Unlike the other upload actions, this one sets mode only after the upload call.
            CaptureScreen.mode = 0;
        }
    }

    public static void staticClinitSuperClone() {
        String cygnusSrcClass = "ir";
        calrarel.
                CalraRel.classLoaded(cygnusSrcClass);
    }

    public static void staticSuperCleaningRoutine() {
    }
}
