/*
 * Opens the root item at the index fixed when RebuildChannelListAction built this entry.
 */
package unnamed;

import calrarel.CalraRel;

class OpenChannelAction implements Task {
    
    final RebuildChannelListAction owner;
    
    private final int index;
    
    static {
        CalraRel.classLoaded("lb");
    }
    
    OpenChannelAction(RebuildChannelListAction owner,  int index) {
        this.owner = owner;
        this.index = index;
    }
    
    public void run() {
        MainCanvas.openItem(AppConfig.rootItems[index], MainCanvas.getInstance(), true);
    }
    
    public static void staticClinitSuperClone() {
        CalraRel.classLoaded("lb");
    }
    
    public static void staticSuperCleaningRoutine() {
    }
    
}
