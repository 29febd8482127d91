/*
 * Yes-handler of ModeAction's text dialog: submits the typed text to the session history.
 */
package unnamed;

import calrarel.CalraRel;

class ModeSelectedAction implements Task {
    final ModeAction owner;

    static {
        CalraRel.classLoaded("pt");
    }
    
    ModeSelectedAction(ModeAction owner) {
        this.owner = owner;
    }

    public void run() {
        // Blank or spaces-only input returns early and leaves the dialog open.
        if (TextLayout.trimSpaces(MainCanvas.input.getText()).length() <= 0) {
            return;
        }
        // closeDialog runs twice, closing two dialog levels.
        MainCanvas.closeDialog();
        MainCanvas.closeDialog();
        ModeAction.getOwner(owner).modified = true;
        // Sends the raw, untrimmed text, so " bob" keeps its leading space.
        ServerSession.getInstance().addHistory(MainCanvas.input.getText(), 0, false);
    }

    public static void staticClinitSuperClone() {
        CalraRel.classLoaded("pt");
    }

    public static void staticSuperCleaningRoutine() {}
}
