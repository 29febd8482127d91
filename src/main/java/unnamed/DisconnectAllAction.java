package unnamed;

import calrarel.CalraRel;

class DisconnectAllAction implements Task {
    final ContactListScreen owner;

    static {
        CalraRel.classLoaded("pw");
    }
    
    DisconnectAllAction(ContactListScreen owner) {
        this.owner = owner;
    }

    public void execute() {
        MainCanvas.clearStatus();
        owner.modified = true;
        FileManager.getInstance().goBackHistory();
    }

    public static void staticClinitSuperClone() {
        CalraRel.classLoaded("pw");
    }

    public static void staticSuperCleaningRoutine() {}
}
