/*
 * Asks followQuestion with Yes and No buttons. Yes runs RegisterDoneAction, which reaches this
 * action's screen through getOwner, and No runs cancelAction.
 */
package unnamed;

import calrarel.CalraRel;

class RegisterAction implements Task {
    final ContactListScreen owner;

    static {
        CalraRel.classLoaded("ow");
    }
    
    RegisterAction(ContactListScreen owner) {
        this.owner = owner;
    }

    public void run() {
        String[] labels = new String[]{Strings.getInstance().yesLabel, Strings.getInstance().noLabel};
        Task[] actions = new Task[]{new RegisterDoneAction(this), MainCanvas.cancelAction};
        // Mode 1 matches ConnectAction's yes/no confirmation.
        MainCanvas.showDialog(Strings.getInstance().followQuestion, labels, actions, 1);
    }

    static ContactListScreen getOwner(RegisterAction action) {
        return action.owner;
    }

    public static void staticClinitSuperClone() {
        CalraRel.classLoaded("ow");
    }

    public static void staticSuperCleaningRoutine() {}
}
