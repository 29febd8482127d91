package unnamed;

import calrarel.CalraRel;

class PromptSetDoneAction
implements Task {
    final PromptSetAction owner;

    static {
        CalraRel.classLoaded("pz");
    }

    PromptSetDoneAction(PromptSetAction owner) {
        this.owner = owner;
    }

    public void run() {
        String s = MainCanvas.input.getText();
        if (TextLayout.trimSpaces(s).length() <= 0) {
            return;
        }
        MainCanvas.closeDialog();
        PromptSetAction.getOwner(this.owner).modified = true;
        ServerSession.getInstance().addHistory(s, 0, false);
    }

    public static void staticClinitSuperClone() {
        CalraRel.classLoaded("pz");
    }

    public static void staticSuperCleaningRoutine() {
    }
}
