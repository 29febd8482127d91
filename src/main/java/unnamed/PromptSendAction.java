/*
 * Send-handler: null or blank input does nothing. Otherwise it closes two dialog levels and sends
 * an SMS with PromptSendDoneAction as the callback.
 */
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

    public void run() {
        if (MainCanvas.input.getText() != null && TextLayout.trimSpaces(MainCanvas.input.getText()).length() > 0) {
            MainCanvas.closeDialog();
            MainCanvas.closeDialog();
            // The text is "ME " + input + " @" + accountName, so "hi" from account "sam" gives "ME
            // hi @sam", sent to 8031.
            MainCanvas.sendSms("ME " + MainCanvas.input.getText() + " @" + MainCanvas.accountName, String.valueOf(8031), new PromptSendDoneAction(this));
        }
    }

    public static void staticClinitSuperClone() {
        CalraRel.classLoaded("po");
    }

    public static void staticSuperCleaningRoutine() {}
}
