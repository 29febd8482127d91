/*
 * Checks the primary item only while the secondary one is unchecked, as
 * SetPrimaryUnlessSecondaryAction does, and marks the owner dirty.
 */
package unnamed;

import calrarel.CalraRel;

class SetPrimaryUnlessSecondaryAltAction implements Task {
    
    final MenuScreen owner;
    
    static {
        CalraRel.classLoaded("lo");
    }
    
    SetPrimaryUnlessSecondaryAltAction(MenuScreen owner) {
        this.owner = owner;
    }
    
    public void run() {
        if (!MenuScreen.secondaryItem.checked) MenuScreen.primaryItem.checked = true;
        owner.markDirty();
    }
    
    public static void staticClinitSuperClone() {
        CalraRel.classLoaded("lo");
    }
    
    public static void staticSuperCleaningRoutine() {
    }
    
}
