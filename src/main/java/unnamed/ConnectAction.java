/*
 * Asks joinTopicQuestion with Yes and No buttons. Yes runs DisconnectAction2, which reaches back
 * through getOwner to this action's screen, and No runs the shared cancelAction.
 */
package unnamed;

import calrarel.CalraRel;

class ConnectAction implements Task {
    final ContactListScreen owner;

    static {
        CalraRel.classLoaded("oq");
    }
    
    ConnectAction(ContactListScreen owner) {
        this.owner = owner;
    }

    public void run() {
        String[] labels = new String[]{Strings.getInstance().yesLabel, Strings.getInstance().noLabel};
        Task[] actions = new Task[]{new DisconnectAction2(this), MainCanvas.cancelAction};
        // Passes mode 1, while the prompts in this package that read typed input pass 4.
        MainCanvas.showDialog(Strings.getInstance().joinTopicQuestion, labels, actions, 1);
    }

    static ContactListScreen getOwner(ConnectAction action) {
        return action.owner;
    }

    public static void staticClinitSuperClone() {
        CalraRel.classLoaded("oq");
    }

    public static void staticSuperCleaningRoutine() {}
}
