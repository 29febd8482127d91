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

    public void execute() {
        String[] labels = new String[]{Strings.getInstance().yes, Strings.getInstance().no};
        Task[] actions = new Task[]{new CreateChannelAction(this), MainCanvas.defaultTask};
        MainCanvas.showDialog(Strings.getInstance().newChannelTitle, labels, actions, 4);
        MainCanvas.inputField.setText("#");
        MainCanvas.inputField.setMaxLength(50);
    }

    public static void staticClinitSuperClone() {
        CalraRel.classLoaded("qa");
    }

    public static void staticSuperCleaningRoutine() {}
}
