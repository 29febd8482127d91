package unnamed;

import calrarel.CalraRel;

class RefreshMenuAction2 implements Task {
    final ContactListScreen owner;

    static {
        CalraRel.classLoaded("pl");
    }
    
    RefreshMenuAction2(ContactListScreen owner) {
        this.owner = owner;
    }

    public void execute() {
        ContactListScreen.refreshFirstRow(owner);
        owner.setSoftKey(13, ContactListScreen.getFirstRowY(owner));
    }

    public static void staticClinitSuperClone() {
        CalraRel.classLoaded("pl");
    }

    public static void staticSuperCleaningRoutine() {}
}
