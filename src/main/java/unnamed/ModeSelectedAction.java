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

    public void execute() {
        if (TextLayout.trimSpaces(MainCanvas.inputField.getText()).length() <= 0) {
            return;
        }
        MainCanvas.closeDialog();
        MainCanvas.clearStatus();
        ModeAction.getOwner(owner).modified = true;
        FileManager.getInstance().addHistory(MainCanvas.inputField.getText(), 0, false);
    }

    public static void staticClinitSuperClone() {
        CalraRel.classLoaded("pt");
    }

    public static void staticSuperCleaningRoutine() {}
}
