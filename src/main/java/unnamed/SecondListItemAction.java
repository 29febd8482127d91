/*
 * Task for one entry of the second-list submenu. It opens AppConfig.menuItems at the index
 * captured when SecondListMenuAction built the entry.
 */
package unnamed;

class SecondListItemAction implements Task {
    final SecondListMenuAction owner;
    private final int index;
    
    static {
        calrarel.CalraRel.classLoaded("fz");
    }
    
    SecondListItemAction(final SecondListMenuAction owner, final int index) {
        this.owner = owner;
        this.index = index;
    }
    
    /**
     * The array is read at run time, so the index must still be in range if menuItems has changed
     * since the entry was built.
     */
    public void run() {
        MainCanvas.openItem(AppConfig.menuItems[this.index], MainCanvas.getInstance(), true);
    }
    
    public static void staticClinitSuperClone() {
        calrarel.CalraRel.classLoaded("fz");
    }
    
    public static void staticSuperCleaningRoutine() {
    }
}
