/*
 * Task for browserCommand. When both cached lists in MainCanvas are null, it asks MainCanvas to
 * open the list; otherwise it switches to the already existing list tab.
 */
package unnamed;

class OpenYahooListAction implements Task {
    final BaseScreen owner;
    
    static {
        calrarel.CalraRel.classLoaded("ge");
    }
    
    OpenYahooListAction(final BaseScreen owner) {
        this.owner = owner;
    }
    
    public void run() {
        if (MainCanvas.yahooListA == null && MainCanvas.yahooListB == null) {
            MainCanvas.openYahooList();
        }
        else {
            MainCanvas.navigator.openTab("yahooList");
        }
    }
    
    public static void staticClinitSuperClone() {
        calrarel.CalraRel.classLoaded("ge");
    }
    
    public static void staticSuperCleaningRoutine() {
    }
}
