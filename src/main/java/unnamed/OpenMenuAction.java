/*
 * Task that opens the send-by-SMS dialog, pairing Send with SendMessageAction and Cancel with
 * MainCanvas.cancelAction by array index.
 */
package unnamed;

import calrarel.CalraRel;

class OpenMenuAction implements Task {
    final AccountScreen owner;

    OpenMenuAction(AccountScreen owner) {
        this.owner = owner;
    }

    public void run() {
        String[] labels = new String[]{Strings.getInstance().sendLabel, Strings.getInstance().cancelLabel};
        Task[] actions = new Task[]{new SendMessageAction(this), MainCanvas.cancelAction};
        MainCanvas.showDialog(Strings.getInstance().meMessageBySmsLabel, labels, actions, 4);
        // Once the dialog is shown, the shared input becomes multi-line and is capped at 140
        // characters.
        MainCanvas.input.multiLine = true;
        MainCanvas.input.setMaxLength(140);
    }

    static {
        CalraRel.classLoaded("nt");
    }

    public static void staticClinitSuperClone() {
        CalraRel.classLoaded("nt");
    }

    public static void staticSuperCleaningRoutine() {}
}
