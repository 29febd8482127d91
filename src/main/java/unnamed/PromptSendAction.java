package unnamed;

import calrarel.CalraRel;

class PromptSendAction implements Task {
    final PromptMessageAction owner;

    static {
        CalraRel.classLoaded("po");
    }
    
    PromptSendAction(PromptMessageAction owner) {
        this.owner = owner;
    }

    public void execute() {
        if (MainCanvas.inputField.getText() != null && TextLayout.trimSpaces(MainCanvas.inputField.getText()).length() > 0) {
            MainCanvas.clearNotice();
            MainCanvas.clearStatus();
            MainCanvas.showPrompt("ME " + MainCanvas.inputField.getText() + " @" + MainCanvas.accountName, String.valueOf(8031), new PromptSendDoneAction(this));
        }
    }

    public static void staticClinitSuperClone() {
        CalraRel.classLoaded("po");
    }

    public static void staticSuperCleaningRoutine() {}
}
