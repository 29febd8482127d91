package unnamed;

import calrarel.CalraRel;

class SendMessageAction implements Action {
    final OpenMenuAction owner;

    SendMessageAction(OpenMenuAction owner) {
        this.owner = owner;
    }

    public void run() {
        if(MainCanvas.inputBox.getText() != null && TextLayout.trimSpaces(MainCanvas.inputBox.getText()).length() > 0) {
            MainCanvas.closeDialog();
            MainCanvas.showWaiting();
            MainCanvas.sendSms("ME " + MainCanvas.inputBox.getText(), String.valueOf(8031), new ShowMessageAction(this));
        }

    }

    static {
        CalraRel.classLoaded("nu");
    }

    public static void staticClinitSuperClone() {
        CalraRel.classLoaded("nu");
    }

    public static void staticSuperCleaningRoutine() {}
}
