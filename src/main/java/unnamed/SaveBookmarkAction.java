package unnamed;

import calrarel.CalraRel;

class SaveBookmarkAction implements Action {
    private final long expiry;

    SaveBookmarkAction(long expiry) {
        this.expiry = expiry;
    }

    public void execute() {
        if (MainCanvas.inputField.getText() != null && TextLayout.trimSpaces(MainCanvas.inputField.getText()).length() > 0) {
            if (expiry == 0) {
                ServerSession.getInstance().sendPair(MainCanvas.inputField.getText(), null);
            } else {
                ServerSession.getInstance().sendMessageOf(MainCanvas.inputField.getText(), expiry);
            }
            MainCanvas.setCurrentName(MainCanvas.inputField.getText(), null);
            MainCanvas.showWaiting();
            MainCanvas.showMessage(Strings.get().savedMessage);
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
