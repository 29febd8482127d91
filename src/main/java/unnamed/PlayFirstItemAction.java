/*
 * Task for playFirstCommand when there is exactly one root item. It opens AppConfig.rootItems[0]
 * on the main canvas, so that array must still be non-empty when it runs.
 */
package unnamed;

class PlayFirstItemAction implements Task {
    final BaseScreen owner;
    
    static {
        calrarel.CalraRel.classLoaded("fu");
    }
    
    PlayFirstItemAction(final BaseScreen owner) {
        this.owner = owner;
    }
    
    public void run() {
        MainCanvas.openItem(AppConfig.rootItems[0], MainCanvas.getInstance(), true);
    }
    
    public static void staticClinitSuperClone() {
        calrarel.CalraRel.classLoaded("fu");
    }
    
    public static void staticSuperCleaningRoutine() {
    }
}
