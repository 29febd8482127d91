/*
 * Send-button task of MenuAction's dialog for an already saved photo. With non-blank input, it
 * sends the text paired with CaptureScreen.fileName, renames the file with that text, closes the
 * dialog and reports success.
 */
package unnamed;

import calrarel.CalraRel;

class SaveFileAction
        implements
        Task {

    final MenuAction owner;

    static {
        CalraRel.classLoaded("im");
    }

    SaveFileAction(final MenuAction aOwner) {
        this.owner = aOwner;
    }

    public void run() {
        // Blank or all-space input does nothing, so the dialog stays open.
        if (TextLayout.
            trimSpaces(MainCanvas.input.getText()) != null &&
            TextLayout.trimSpaces(MainCanvas.input.getText()).
            length() > 0) {
            ServerSession.getInstance().sendPair(MainCanvas.input.getText(), CaptureScreen.fileName);
            MainCanvas.renameFile(MainCanvas.input.getText(),
                 CaptureScreen.fileName);
            MainCanvas.closeDialog();
            MainCanvas.showMessage(Strings.getInstance().sendSuccessText);
        }
    }

    public static void staticClinitSuperClone() {
        String cygnusSrcClass = "im";
        calrarel.
                CalraRel.classLoaded(cygnusSrcClass);
    }

    public static void staticSuperCleaningRoutine() {
    }
}
