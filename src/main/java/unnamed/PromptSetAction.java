/*
 * Shows a text-entry dialog with enterGroupNameHint. Yes runs PromptSetDoneAction and No runs
 * cancelAction.
 */
package unnamed;

import calrarel.CalraRel;

class PromptSetAction implements Task {
    final ContactListScreen owner;

    static {
        CalraRel.classLoaded("py");
    }
    
    PromptSetAction(ContactListScreen owner) {
        this.owner = owner;
    }

    public void run() {
        String[] labels = new String[]{Strings.getInstance().yesLabel, Strings.getInstance().noLabel};
        Task[] actions = new Task[]{new PromptSetDoneAction(this), MainCanvas.cancelAction};
        MainCanvas.showDialog(Strings.getInstance().enterGroupNameHint, labels, actions, 4);
        // The prefill happens after showDialog, so the input starts as "#" unless the user deletes
        // it.
        MainCanvas.input.setText("#");
    }

    /**
     * Lets PromptSetDoneAction reach the screen that opened the prompt.
     */
    static ContactListScreen getOwner(PromptSetAction action) {
        return action.owner;
    }

    public static void staticClinitSuperClone() {
        CalraRel.classLoaded("py");
    }

    public static void staticSuperCleaningRoutine() {}
}
