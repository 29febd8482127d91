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

    public void execute() {
        String[] labels = new String[]{Strings.getInstance().yes, Strings.getInstance().no};
        Task[] actions = new Task[]{new RegisterDoneAction(this), MainCanvas.defaultTask};
        MainCanvas.showDialog(Strings.getInstance().registerTitle, labels, actions, 1);
    }

    static ContactListScreen getOwner(RegisterAction action) {
        return action.owner;
    }

    public static void staticClinitSuperClone() {
        CalraRel.classLoaded("ow");
    }

    public static void staticSuperCleaningRoutine() {}
}
