/*
 * Shows the MainCanvas main menu. The owner screen passed in is stored but never read by run.
 */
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

    public void run() {
        MainCanvas.showMainMenu();
    }

    public static void staticClinitSuperClone() {
        CalraRel.classLoaded("pb");
    }

    public static void staticSuperCleaningRoutine() {}
}
