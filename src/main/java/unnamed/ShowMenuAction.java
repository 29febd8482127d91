/*
 * Shows a text-entry dialog with enterPaidGroupNameHint. Yes runs CreateChannelAction and No runs
 * cancelAction.
 */
package unnamed;

import calrarel.CalraRel;

class ShowMenuAction implements Task {
    final ContactListScreen owner;

    static {
        CalraRel.classLoaded("qa");
    }
    
    ShowMenuAction(ContactListScreen owner) {
        this.owner = owner;
    }

    public void run() {
        String[] labels = new String[]{Strings.getInstance().yesLabel, Strings.getInstance().noLabel};
        Task[] actions = new Task[]{new CreateChannelAction(this), MainCanvas.cancelAction};
        MainCanvas.showDialog(Strings.getInstance().enterPaidGroupNameHint, labels, actions, 4);
        // Both settings come after showDialog: the input starts as "#" and is capped at 50
        // characters.
        MainCanvas.input.setText("#");
        MainCanvas.input.setMaxLength(50);
    }

    public static void staticClinitSuperClone() {
        CalraRel.classLoaded("qa");
    }

    public static void staticSuperCleaningRoutine() {}
}
