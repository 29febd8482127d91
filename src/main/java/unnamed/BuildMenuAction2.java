/*
 * Fills the owner screen's overlay with two commands taken from the screen plus AppConfig's help
 * and exit commands, then opens the right-side overlay.
 */
package unnamed;

import calrarel.CalraRel;

class BuildMenuAction2 implements Task {
    final ContactListScreen owner;

    static {
        CalraRel.classLoaded("pe");
    }
    
    BuildMenuAction2(ContactListScreen owner) {
        this.owner = owner;
    }

    public void run() {
        owner.clearOverlayItems();
        owner.addOverlayItem(ContactListScreen.getSecondCommand(owner));
        owner.addOverlayItem(ContactListScreen.getFirstCommand(owner));
        owner.addOverlayItem(AppConfig.getHelpCommand());
        owner.addOverlayItem(AppConfig.getExitCommand());
        // Passes -1 where BuildServerListAction and the menu-rebuild actions pass a row Y taken
        // from the screen.
        owner.openRightScreen(13, -1);
    }

    public static void staticClinitSuperClone() {
        CalraRel.classLoaded("pe");
    }

    public static void staticSuperCleaningRoutine() {}
}
