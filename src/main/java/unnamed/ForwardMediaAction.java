/*
 * Checks that forwarding is possible, then opens the forward dialog. A message is shown instead
 * when no contact is selected or there is no chat to forward to.
 */
package unnamed;

import calrarel.CalraRel;

class ForwardMediaAction
implements Task {
    final MediaBoxScreen owner;

    static {
        CalraRel.classLoaded("ml");
    }

    ForwardMediaAction(MediaBoxScreen owner) {
        this.owner = owner;
    }

    @Override
    public void run() {
        // The selection is read from MainCanvas.packetList, not from this action's owner screen.
        if (MainCanvas.packetList.screenModel.getSelectedItem() == null) {
            MainCanvas.showMessage(Strings.getInstance().noContactSelectedMessage);
        } else if (MainCanvas.chatList.panel.getItems() == null || MainCanvas.chatList.panel.getItems().length == 0) {
            MainCanvas.showMessage(Strings.getInstance().noChattingNickError);
        } else {
            // OK runs ForwardMediaConfirmAction, which holds this action, and cancel runs the
            // shared cancel action.
            Task[] actions = new Task[]{new ForwardMediaConfirmAction(this), MainCanvas.cancelAction};
            MainCanvas.showDialog(Strings.getInstance().currentChattingNicksTitle, new String[]{Strings.getInstance().okLabel, Strings.getInstance().cancelLabel}, actions, 10);
        }
    }

    // Repeats the static initialiser.
    public static void staticClinitSuperClone() {
        CalraRel.classLoaded("ml");
    }

    // No static state to release.
    public static void staticSuperCleaningRoutine() {
    }
}
