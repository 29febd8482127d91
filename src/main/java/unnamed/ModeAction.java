/*
 * Opens a text-entry dialog in mode 4 with enterOlaNickHint. Yes runs ModeSelectedAction and No
 * runs the shared cancelAction.
 */
package unnamed;

import calrarel.CalraRel;

class ModeAction implements Task {
    final ContactListScreen owner;

    static {
        CalraRel.classLoaded("ps");
    }
    
    ModeAction(ContactListScreen owner) {
        this.owner = owner;
    }

    public void run() {
        String[] labels = new String[]{Strings.getInstance().yesLabel, Strings.getInstance().noLabel};
        Task[] actions = new Task[]{new ModeSelectedAction(this), MainCanvas.cancelAction};
        MainCanvas.showDialog(Strings.getInstance().enterOlaNickHint, labels, actions, 4);
    }

    /**
     * Lets ModeSelectedAction reach the screen that started the prompt, since it holds only this
     * action.
     */
    static ContactListScreen getOwner(ModeAction action) {
        return action.owner;
    }

    public static void staticClinitSuperClone() {
        CalraRel.classLoaded("ps");
    }

    public static void staticSuperCleaningRoutine() {}
}
