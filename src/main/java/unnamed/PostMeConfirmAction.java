/*
 * Handles OK in the post-me dialog. Unless the input is empty after trimming spaces, it sends the
 * text paired with CaptureScreen.fileName to the server session. It then renames that file with
 * the text, closes the dialog and shows a success message.
 */
package unnamed;

import calrarel.CalraRel;

class PostMeConfirmAction
implements Task {
    final PostMePromptAction owner;

    static {
        CalraRel.classLoaded("mk");
    }

    PostMeConfirmAction(PostMePromptAction owner) {
        this.owner = owner;
    }

    @Override
    public void run() {
        // Returning here leaves the dialog open, so input of only spaces does nothing.
        if (TextLayout.trimSpaces(MainCanvas.input.getText()) == null || TextLayout.trimSpaces(MainCanvas.input.getText()).length() <= 0) return;
        // The untrimmed text is what gets sent and used for the rename.
        ServerSession.getInstance().sendPair(MainCanvas.input.getText(), CaptureScreen.fileName);
        MainCanvas.renameFile(MainCanvas.input.getText(), CaptureScreen.fileName);
        MainCanvas.closeDialog();
        MainCanvas.showMessage(Strings.getInstance().sendSuccessText);
    }

    // Repeats the static initialiser.
    public static void staticClinitSuperClone() {
        CalraRel.classLoaded("mk");
    }

    // No static state to release.
    public static void staticSuperCleaningRoutine() {
    }
}
