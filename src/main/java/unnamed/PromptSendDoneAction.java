/*
 * Callback after PromptSendAction's SMS: closes the current dialog and shows postMeSuccessText.
 */
package unnamed;

import calrarel.CalraRel;

class PromptSendDoneAction implements Task {
    final PromptSendAction owner;

    static {
        CalraRel.classLoaded("pp");
    }
    
    PromptSendDoneAction(PromptSendAction owner) {
        this.owner = owner;
    }

    public void run() {
        MainCanvas.closeDialog();
        MainCanvas.showMessage(Strings.getInstance().postMeSuccessText);
    }

    public static void staticClinitSuperClone() {
        CalraRel.classLoaded("pp");
    }

    public static void staticSuperCleaningRoutine() {}
}
