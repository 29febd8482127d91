/*
 * Task for playSecondCommand when there are several menu items. It fills the owner's overlay with
 * one entry per item, each bound to a SecondListItemAction that carries its index, and opens the
 * overlay as a submenu.
 */
package unnamed;

class SecondListMenuAction implements Task {
    final BaseScreen owner;
    
    static {
        calrarel.CalraRel.classLoaded("fy");
    }
    
    SecondListMenuAction(final BaseScreen owner) {
        this.owner = owner;
    }
    
    public void run() {
        this.owner.clearOverlayItems();
        for (int n = 0; n < AppConfig.menuItems.length; ++n) {
            final MenuItem menuItem = new MenuItem(AppConfig.menuItems[n].getLabel(), new SecondListItemAction(this, n));
            this.owner.addOverlayItem(menuItem);
        }
        // Six or fewer entries anchor the submenu at y4, the top of the playSecondCommand row;
        // longer lists pass -1.
        if (AppConfig.menuItems.length <= 6) {
            this.owner.openRightScreen(13, this.owner.y4);
        }
        else {
            this.owner.openRightScreen(13, -1);
        }
    }
    
    public static void staticClinitSuperClone() {
        calrarel.CalraRel.classLoaded("fy");
    }
    
    public static void staticSuperCleaningRoutine() {
    }
}
