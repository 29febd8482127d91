/*
 * Task that submits the text in the shared input field and picks the session call by expiry. Text
 * that is null or only spaces is ignored.
 */
package unnamed;

import calrarel.CalraRel;

class SaveBookmarkAction implements Task {
    private final long expiry;

    SaveBookmarkAction(long expiry) {
        this.expiry = expiry;
    }

    public void run() {
        if (MainCanvas.input.getText() != null && TextLayout.trimSpaces(MainCanvas.input.getText()).length() > 0) {
            // An expiry of 0 sends the text as a pair with null; any other value sends it as a
            // message with that expiry.
            if (expiry == 0) {
                ServerSession.getInstance().sendPair(MainCanvas.input.getText(), null);
            } else {
                ServerSession.getInstance().sendMessageOf(MainCanvas.input.getText(), expiry);
            }
            // After sending, the same text goes to renameFile, then the waiting indicator and the
            // success message are shown.
            MainCanvas.renameFile(MainCanvas.input.getText(), null);
            MainCanvas.showWaiting();
            MainCanvas.showMessage(Strings.getInstance().postMeSuccessText);
        }
    }

    static {
        CalraRel.classLoaded("qh");
    }

    public static void staticClinitSuperClone() {
        CalraRel.classLoaded("qh");
    }

    public static void staticSuperCleaningRoutine() {}
}
