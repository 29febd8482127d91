package unnamed;

import calrarel.CalraRel;

class mk
implements Task {
    final mg owner;

    static {
        CalraRel.classLoaded("mk");
    }

    mk(mg owner) {
        this.owner = owner;
    }

    @Override
    public void perform() {
        if (TextLayout.trimSpaces(MainCanvas.inputField.getText()) == null || TextLayout.trimSpaces(MainCanvas.inputField.getText()).length() <= 0) return;
        ServerSession.getInstance().sendPair(MainCanvas.inputField.getText(), CaptureScreen.selectedUser);
        MainCanvas.showSent(MainCanvas.inputField.getText(), CaptureScreen.selectedUser);
        MainCanvas.refreshScreen();
        MainCanvas.showMessage(Strings.getInstance().textSentMessage);
    }

    // Repeats the static initialiser.
    public static void staticClinitSuperClone() {
        CalraRel.classLoaded("mk");
    }

    // No static state to release.
    public static void staticSuperCleaningRoutine() {
    }
}
