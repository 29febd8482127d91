/*
 * Checks the secondary item only while the primary one is unchecked; the owner is marked dirty in
 * both cases.
 */
package unnamed;

import calrarel.CalraRel;

class SetSecondaryUnlessPrimaryAction implements Task {
    
    final MenuScreen owner;
    
    static {
        CalraRel.classLoaded("lk");
    }
    
    SetSecondaryUnlessPrimaryAction(MenuScreen owner) {
        this.owner = owner;
    }
    
    public void run() {
        if (!MenuScreen.primaryItem.checked) MenuScreen.secondaryItem.checked = true;
        owner.markDirty();
    }
    
    public static void staticClinitSuperClone() {
        CalraRel.classLoaded("lk");
    }
    
    public static void staticSuperCleaningRoutine() {
    }
    
}
