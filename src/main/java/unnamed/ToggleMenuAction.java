package unnamed;

import calrarel.CalraRel;

class ToggleMenuAction implements Task {
    final ContactListScreen owner;

    static {
        CalraRel.classLoaded("pu");
    }
    
    ToggleMenuAction(ContactListScreen owner) {
        this.owner = owner;
    }

    public void execute() {
        ContactListScreen.toggleMenu(owner);
    }

    public static void staticClinitSuperClone() {
        CalraRel.classLoaded("pu");
    }

    public static void staticSuperCleaningRoutine() {}
}
