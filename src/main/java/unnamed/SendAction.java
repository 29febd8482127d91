/*
 * Task behind uploadCmd. A saved photo has its fileName sent through sendText with code 0.
 * Otherwise imageData is uploaded in mode 2 while the canvas shows busy and progress.
 */
package unnamed;

import calrarel.CalraRel;

class SendAction
        implements
        Task {

    final CaptureScreen owner;

    static {
        CalraRel.classLoaded("iv");
    }

    SendAction(final CaptureScreen aOwner) {
        this.owner = aOwner;
    }

    public void run() {
        if (CaptureScreen.saved)
            ServerSession.getInstance().sendText(CaptureScreen.
                                               fileName, (short) 0);
        else {
            MainCanvas.setBusy(true);
            MainCanvas.showProgress();
            CaptureScreen.mode = 2;
            ServerSession.getInstance().uploadPhoto(CaptureScreen.
                    imageData, CaptureScreen.fromStore);
        }
    }

    public static void staticClinitSuperClone() {
        String cygnusSrcClass = "iv";
        calrarel.
                CalraRel.classLoaded(cygnusSrcClass);
    }

    public static void staticSuperCleaningRoutine() {
    }
}
