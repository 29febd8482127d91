/*
 * Unchecks MenuScreen.secondaryItem and marks the owner dirty, in the same way as
 * ClearSecondaryOptionAction.
 */
package unnamed;

import calrarel.CalraRel;

class ClearSecondaryOptionAltAction implements Task {
    
    final MenuScreen owner;
    
    static {
        CalraRel.classLoaded("lh");
    }
    
    ClearSecondaryOptionAltAction(MenuScreen owner) {
        this.owner = owner;
    }
    
    public void run() {
        if (MenuScreen.secondaryItem.checked) MenuScreen.secondaryItem.checked = false;
        owner.markDirty();
    }
    
    public static void staticClinitSuperClone() {
        CalraRel.classLoaded("lh");
    }
    
    public static void staticSuperCleaningRoutine() {
    }
    
}
