package unnamed;

import calrarel.CalraRel;

class BuildServerListAction implements Task {
    final ContactListScreen owner;

    static {
        CalraRel.classLoaded("pv");
    }
    
    BuildServerListAction(ContactListScreen owner) {
        this.owner = owner;
    }

    /**
     * Rebuilds the owner's overlay with one MenuItem per AppConfig.rootItems entry, each tied to a
     * SelectOptionAction holding that entry's index, then opens the right-side overlay.
     */
    public void run() {
        owner.clearOverlayItems();
        
        int i;
        for (i = 0; i < AppConfig.rootItems.length; ++i) {
            MenuItem item = new MenuItem(AppConfig.rootItems[i].getLabel(),
                    new SelectOptionAction(this, i));
            owner.addOverlayItem(item);
        }
        
        // Six items or fewer anchor the overlay at the screen's second row; longer lists pass -1.
        // For example, 4 items anchor it and 7 do not.
        if (AppConfig.rootItems.length <= 6) {
            owner.openRightScreen(13, ContactListScreen.getSecondRowY(owner));
        } else {
            owner.openRightScreen(13, -1);
        }
    }

    public static void staticClinitSuperClone() {
        CalraRel.classLoaded("pv");
    }

    public static void staticSuperCleaningRoutine() {}
}
