/*
 * Shows an overlay holding only the help and exit commands, opened with a top of -1.
 */
package unnamed;

import calrarel.CalraRel;

class ReloadListAction implements Task {
    
    final ChatListScreen owner;
    
    static {
        CalraRel.classLoaded("ky");
    }
    
    ReloadListAction(ChatListScreen owner) {
        this.owner = owner;
    }
    
    public void run() {
        owner.clearOverlayItems();
        owner.addOverlayItem(AppConfig.getHelpCommand());
        owner.addOverlayItem(AppConfig.getExitCommand());
        owner.openRightScreen(13, -1);
    }
    
    public static void staticClinitSuperClone() {
        CalraRel.classLoaded("ky");
    }
    
    public static void staticSuperCleaningRoutine() {
    }
    
}
