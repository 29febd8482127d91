package unnamed;

import calrarel.CalraRel;

class MainMenuAction implements Task {
    final ContactListScreen owner;

    static {
        CalraRel.classLoaded("pb");
    }
    
    MainMenuAction(ContactListScreen owner) {
        this.owner = owner;
    }

    public void execute() {
        MainCanvas.openMainMenu();
    }

    public static void staticClinitSuperClone() {
        CalraRel.classLoaded("pb");
    }

    public static void staticSuperCleaningRoutine() {}
}
