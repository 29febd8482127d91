/*
 * Task that asks the user to confirm joining or resigning a topic, chosen by the parent screen's
 * style. Both branches build an OK/Cancel dialog in which OK chains to a follow-up task that holds
 * this object and Cancel uses the shared cancel action.
 */
package unnamed;

import calrarel.CalraRel;

class ConfirmActionDialog implements Task {
    final ContactListScreen parent;

    ConfirmActionDialog(ContactListScreen parent) {
        this.parent = parent;
    }

    public void run() {
        // Style 2 gives the join question with RetryDialogAction; any other style gives the resign
        // question with RefreshItemAction.
        if (parent.style == 2) {
            String[] choices = new String[2];
            choices[0] = Strings.getInstance().okLabel;
            choices[1] = Strings.getInstance().cancelLabel;

            // Built in parallel with choices: OK's task at index 0, Cancel's at index 1.
            Task[] actions = new Task[2];
            actions[0] = new RetryDialogAction(this);
            actions[1] = MainCanvas.cancelAction;

            MainCanvas.showDialog(Strings.getInstance().joinTopicQuestion, choices, actions, 1);
        } else {
            String[] choices = new String[2];
            choices[0] = Strings.getInstance().okLabel;
            choices[1] = Strings.getInstance().cancelLabel;

            Task[] actions = new Task[2];
            actions[0] = new RefreshItemAction(this);
            actions[1] = MainCanvas.cancelAction;

            MainCanvas.showDialog(Strings.getInstance().resignTopicQuestion, choices, actions, 1);
        }
    }

    static {
        CalraRel.classLoaded("qj");
    }

    public static void staticClinitSuperClone() {
        CalraRel.classLoaded("qj");
    }

    public static void staticSuperCleaningRoutine() {}
}
