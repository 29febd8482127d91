package unnamed;

import calrarel.CalraRel;

class PromptMessageAction implements Task {
    final ContactListScreen owner;

    static {
        CalraRel.classLoaded("pn");
    }
    
    PromptMessageAction(ContactListScreen owner) {
        this.owner = owner;
    }

    public void execute() {
        String[] labels = new String[]{Strings.getInstance().shareLabel, Strings.getInstance().no};
        Task[] actions = new Task[]{new PromptSendAction(this), MainCanvas.defaultTask};
        MainCanvas.showDialog(Strings.getInstance().shareTitle, labels, actions, 4);
        MainCanvas.inputField.visible = true;
        MainCanvas.inputField.setMaxLength(140);
    }

    public static void staticClinitSuperClone() {
        CalraRel.classLoaded("pn");
    }

    public static void staticSuperCleaningRoutine() {}
}
