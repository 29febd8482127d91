/*
 * Checks MenuScreen.items[index] and marks the owner dirty; an index outside items throws.
 */
package unnamed;

import calrarel.CalraRel;

class SetOptionOnAction implements Task {
    
    final MenuScreen owner;
    
    private final int index;
    
    static {
        CalraRel.classLoaded("le");
    }
    
    SetOptionOnAction(MenuScreen owner, int i) {
        this.owner = owner;
        index = i;
    }
    
    public void run() {
        MenuScreen.items[index].checked = true;
        owner.markDirty();
    }
    
    public static void staticClinitSuperClone() {
        CalraRel.classLoaded("le");
    }
    
    public static void staticSuperCleaningRoutine() {
    }
    
}
