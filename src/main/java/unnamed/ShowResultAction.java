/*
 * Follow-up task that CreateChannelAction passes to sendSms. It closes the current dialog and then
 * shows the created message.
 */
package unnamed;

import calrarel.CalraRel;

class ShowResultAction implements Task {
    final CreateChannelAction parent;

    ShowResultAction(CreateChannelAction parent) {
        this.parent = parent;
    }

    public void run() {
        MainCanvas.closeDialog();
        MainCanvas.showMessage(Strings.getInstance().createdMessage);
    }

    static {
        CalraRel.classLoaded("qc");
    }

    public static void staticClinitSuperClone() {
        CalraRel.classLoaded("qc");
    }

    public static void staticSuperCleaningRoutine() {}
}
