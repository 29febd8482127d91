/*
 * Unchecks MenuScreen.secondaryItem, then marks the owner dirty even if the item was already
 * unchecked.
 */
package unnamed;

import calrarel.CalraRel;

class ClearSecondaryOptionAction implements Task {
    
    final MenuScreen owner;
    
    static {
        CalraRel.classLoaded("ld");
    }
    
    ClearSecondaryOptionAction(MenuScreen owner) {
        this.owner = owner;
    }
    
    public void run() {
        if (MenuScreen.secondaryItem.checked) MenuScreen.secondaryItem.checked = false;
        owner.markDirty();
    }
    
    public static void staticClinitSuperClone() {
        CalraRel.classLoaded("ld");
    }
    
    public static void staticSuperCleaningRoutine() {
    }
    
}
