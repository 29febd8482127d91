/*
 * Task for one entry of the root-item submenu. It opens AppConfig.rootItems at the index captured
 * when ListMenuAction built the entry.
 */
package unnamed;

class ListItemAction implements Task {
    final ListMenuAction owner;
    private final int index;
    
    static {
        calrarel.CalraRel.classLoaded("fw");
    }
    
    ListItemAction(final ListMenuAction owner, final int index) {
        this.owner = owner;
        this.index = index;
    }
    
    /**
     * The array is read at run time, so the index must still be in range if rootItems has changed
     * since the entry was built.
     */
    public void run() {
        MainCanvas.openItem(AppConfig.rootItems[this.index], MainCanvas.getInstance(), true);
    }
    
    public static void staticClinitSuperClone() {
        calrarel.CalraRel.classLoaded("fw");
    }
    
    public static void staticSuperCleaningRoutine() {
    }
}
