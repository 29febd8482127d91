/*
 * Picks a yes/no confirmation from the owner screen's style. Style 2 asks followQuestion, and Yes
 * leads to StatusToggleOnAction and then a message prompt. Any other style asks
 * stopFollowQuestion, and Yes runs StatusToggleOffAction. No runs cancelAction in both cases.
 */
package unnamed;

import calrarel.CalraRel;

class StatusToggleAction implements Task {
    final ContactListScreen owner;

    static {
        CalraRel.classLoaded("os");
    }
    
    StatusToggleAction(ContactListScreen owner) {
        this.owner = owner;
    }

    public void run() {
        String[] labels;
        Task[] actions;
        // Only the exact value 2 takes the follow path, so styles 0, 1 or 3 all get the stop
        // prompt.
        if (owner.style == 2) {
            labels = new String[]{Strings.getInstance().yesLabel, Strings.getInstance().noLabel};
            actions = new Task[]{new StatusToggleOnAction(this), MainCanvas.cancelAction};
            MainCanvas.showDialog(Strings.getInstance().followQuestion, labels, actions, 1);
        } else {
            labels = new String[]{Strings.getInstance().yesLabel, Strings.getInstance().noLabel};
            actions = new Task[]{new StatusToggleOffAction(this), MainCanvas.cancelAction};
            MainCanvas.showDialog(Strings.getInstance().stopFollowQuestion, labels, actions, 1);
        }
    }

    /**
     * Lets both follow-up actions reach the screen that started the toggle.
     */
    static ContactListScreen getOwner(StatusToggleAction action) {
        return action.owner;
    }

    public static void staticClinitSuperClone() {
        CalraRel.classLoaded("os");
    }

    public static void staticSuperCleaningRoutine() {}
}
