/*
 * Task for playSecondCommand when there is exactly one menu item. It opens AppConfig.menuItems[0]
 * on the main canvas, so that array must still be non-empty when it runs.
 */
package unnamed;

class PlaySecondItemAction implements Task {
    final BaseScreen owner;
    
    static {
        calrarel.CalraRel.classLoaded("fx");
    }
    
    PlaySecondItemAction(final BaseScreen owner) {
        this.owner = owner;
    }
    
    public void run() {
        MainCanvas.openItem(AppConfig.menuItems[0], MainCanvas.getInstance(), true);
    }
    
    public static void staticClinitSuperClone() {
        calrarel.CalraRel.classLoaded("fx");
    }
    
    public static void staticSuperCleaningRoutine() {
    }
}
