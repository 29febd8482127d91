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

    public void execute() {
        String[] labels = new String[]{Strings.getInstance().yes, Strings.getInstance().no};
        Task[] actions = new Task[]{new ModeSelectedAction(this), MainCanvas.defaultTask};
        MainCanvas.showDialog(Strings.getInstance().loginTitle, labels, actions, 4);
    }

    static ContactListScreen getOwner(ModeAction action) {
        return action.owner;
    }

    public static void staticClinitSuperClone() {
        CalraRel.classLoaded("ps");
    }

    public static void staticSuperCleaningRoutine() {}
}
