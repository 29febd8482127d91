package unnamed;

import calrarel.CalraRel;

class RebuildMenuAction implements Task {
    final ContactListScreen owner;

    static {
        CalraRel.classLoaded("pm");
    }
    
    RebuildMenuAction(ContactListScreen owner) {
        this.owner = owner;
    }

    public void execute() {
        ContactListScreen.refreshSecondRow(owner);
        owner.setSoftKey(13, ContactListScreen.getThirdRowY(owner));
    }

    public static void staticClinitSuperClone() {
        CalraRel.classLoaded("pm");
    }

    public static void staticSuperCleaningRoutine() {}
}
