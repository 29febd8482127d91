/*
 * Unchecks MenuScreen.primaryItem, then marks the owner dirty even if the item was already
 * unchecked.
 */
package unnamed;

import calrarel.CalraRel;

class ClearPrimaryOptionAction implements Task {
    
    final MenuScreen owner;
    
    static {
        CalraRel.classLoaded("lj");
    }
    
    ClearPrimaryOptionAction(MenuScreen owner) {
        this.owner = owner;
    }
    
    public void run() {
        if (MenuScreen.primaryItem.checked) MenuScreen.primaryItem.checked = false;
        owner.markDirty();
    }
    
    public static void staticClinitSuperClone() {
        CalraRel.classLoaded("lj");
    }
    
    public static void staticSuperCleaningRoutine() {
    }
    
}
