package unnamed;

import calrarel.CalraRel;

class LoadNameCommand implements Task {
    final PromptInputCommand owner;

    static {
        CalraRel.classLoaded("if");
    }

    LoadNameCommand(final PromptInputCommand owner) {
        this.owner = owner;
    }

    public void run() {
        if ((MainCanvas.inputField.getText() != null) && (TextLayout.trimSpaces(MainCanvas.inputField.getText()) != null) && (TextLayout.trimSpaces(MainCanvas.inputField.getText()).length() > 0)) {
            MainCanvas.closeDialog();
            MainCanvas.loadSave(MainCanvas.inputField.getText());
        }
    }

    public static void staticClinitSuperClone() {
        CalraRel.classLoaded("if");
    }

    public static void staticSuperCleaningRoutine() {}
}
