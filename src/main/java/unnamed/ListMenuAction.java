/*
 * Task for playFirstCommand when there are several root items. It fills the owner's overlay with
 * one entry per root item, each bound to a ListItemAction that carries its index, and opens the
 * overlay as a submenu.
 */
package unnamed;

class ListMenuAction implements Task {
    final BaseScreen owner;
    
    static {
        calrarel.CalraRel.classLoaded("fv");
    }
    
    ListMenuAction(final BaseScreen owner) {
        this.owner = owner;
    }
    
    public void run() {
        this.owner.clearOverlayItems();
        for (int n = 0; n < AppConfig.rootItems.length; ++n) {
            final MenuItem menuItem = new MenuItem(AppConfig.rootItems[n].getLabel(), new ListItemAction(this, n));
            this.owner.addOverlayItem(menuItem);
        }
        // Six or fewer entries anchor the submenu at y2, the top of the playFirstCommand row;
        // longer lists pass -1.
        if (AppConfig.rootItems.length <= 6) {
            this.owner.openRightScreen(13, this.owner.y2);
        }
        else {
            this.owner.openRightScreen(13, -1);
        }
    }
    
    public static void staticClinitSuperClone() {
        calrarel.CalraRel.classLoaded("fv");
    }
    
    public static void staticSuperCleaningRoutine() {
    }
}
