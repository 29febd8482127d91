package unnamed;

import calrarel.CalraRel;

class LoadNameCommand implements Action {
    final PromptInputCommand owner;

    static {
        CalraRel.classLoaded("if");
    }

    LoadNameCommand(final PromptInputCommand owner) {
        this.owner = owner;
    }

    public void run() {
        if ((MainCanvas.input.getText() != null) && (StringUtil.trimSpaces(MainCanvas.input.getText()) != null) && (StringUtil.trimSpaces(MainCanvas.input.getText()).length() > 0)) {
            MainCanvas.closeDialog();
            MainCanvas.loadSave(MainCanvas.input.getText());
        }
    }

    public static void staticClinitSuperClone() {
        CalraRel.classLoaded("if");
    }

    public static void staticSuperCleaningRoutine() {}
}
