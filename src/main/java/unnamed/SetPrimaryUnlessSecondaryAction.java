/*
 * Checks the primary item only while the secondary one is unchecked; the owner is marked dirty in
 * both cases.
 */
package unnamed;

import calrarel.CalraRel;

class SetPrimaryUnlessSecondaryAction implements Task {
    
    final MenuScreen owner;
    
    static {
        CalraRel.classLoaded("li");
    }
    
    SetPrimaryUnlessSecondaryAction(MenuScreen owner) {
        this.owner = owner;
    }
    
    public void run() {
        if (!MenuScreen.secondaryItem.checked) MenuScreen.primaryItem.checked = true;
        owner.markDirty();
    }
    
    public static void staticClinitSuperClone() {
        CalraRel.classLoaded("li");
    }
    
    public static void staticSuperCleaningRoutine() {
    }
    
}
