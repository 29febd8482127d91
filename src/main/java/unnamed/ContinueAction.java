/*
 * Task behind connectCommand. It replaces the owner's overlay with the help and exit items from
 * AppConfig and opens them as a submenu with a -1 anchor instead of a row y.
 */
package unnamed;

class ContinueAction implements Task {
    final BaseScreen owner;
    
    static {
        calrarel.CalraRel.classLoaded("ft");
    }
    
    ContinueAction(final BaseScreen owner) {
        this.owner = owner;
    }
    
    public void run() {
        this.owner.clearOverlayItems();
        this.owner.addOverlayItem(AppConfig.getHelpCommand());
        this.owner.addOverlayItem(AppConfig.getExitCommand());
        this.owner.openRightScreen(13, -1);
    }
    
    public static void staticClinitSuperClone() {
        calrarel.CalraRel.classLoaded("ft");
    }
    
    public static void staticSuperCleaningRoutine() {
    }
}
