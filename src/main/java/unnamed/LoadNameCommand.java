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
        if ((MainCanvas.input.getText() != null) && (TextLayout.trimSpaces(MainCanvas.input.getText()) != null) && (TextLayout.trimSpaces(MainCanvas.input.getText()).length() > 0)) {
            MainCanvas.closeDialog();
            MainCanvas.loadSave(MainCanvas.input.getText());
        }
    }

    public static void staticClinitSuperClone() {
        CalraRel.classLoaded("if");
    }

    public static void staticSuperCleaningRoutine() {}
}
