/*
 * Task for settingsCommand. It only asks MainCanvas to show its options; the stored owner screen
 * plays no part in run.
 */
package unnamed;

class RefreshAction implements Task {
    final BaseScreen owner;
    
    static {
        calrarel.CalraRel.classLoaded("gb");
    }
    
    RefreshAction(final BaseScreen owner) {
        this.owner = owner;
    }
    
    public void run() {
        MainCanvas.showOptions();
    }
    
    public static void staticClinitSuperClone() {
        calrarel.CalraRel.classLoaded("gb");
    }
    
    public static void staticSuperCleaningRoutine() {
    }
}
