/*
 * OK handler of the dialog opened by OpenExtendedMenuAction; it checks the dialog's shared input
 * text and either sends it by SMS or shows an error.
 */
package unnamed;

import calrarel.CalraRel;

class ExtendedMessageAction implements Task {
    final OpenExtendedMenuAction owner;

    ExtendedMessageAction(OpenExtendedMenuAction owner) {
        this.owner = owner;
    }

    public void run() {
        // The length after TextLayout.trimSpaces must be at least 4; null or shorter text keeps
        // the dialog open and shows textTooShort.
        if(MainCanvas.input.getText() != null && TextLayout.trimSpaces(MainCanvas.input.getText()).length() > 3) {
            MainCanvas.closeDialog();
            MainCanvas.showWaiting();
            // The untrimmed text is sent with an "XT " prefix, and MainMenuListener is passed as
            // the callback.
            MainCanvas.sendSms("XT " + MainCanvas.input.getText(), String.valueOf(8031), new MainMenuListener(this));
        } else {
            MainCanvas.showMessage(Strings.getInstance().textTooShort, 5);
        }

    }

    static {
        CalraRel.classLoaded("nx");
    }

    public static void staticClinitSuperClone() {
        CalraRel.classLoaded("nx");
    }

    public static void staticSuperCleaningRoutine() {}
}
