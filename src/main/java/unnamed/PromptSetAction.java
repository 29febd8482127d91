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

    public void execute() {
        String[] labels = new String[]{Strings.getInstance().yes, Strings.getInstance().no};
        Task[] actions = new Task[]{new PromptSetDoneAction(this), MainCanvas.defaultTask};
        MainCanvas.showDialog(Strings.getInstance().promptSetTitle, labels, actions, 4);
        MainCanvas.inputField.setText("#");
    }

    static ContactListScreen getOwner(PromptSetAction action) {
        return action.owner;
    }

    public static void staticClinitSuperClone() {
        CalraRel.classLoaded("py");
    }

    public static void staticSuperCleaningRoutine() {}
}
