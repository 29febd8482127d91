/*
 * Checks MenuScreen.items[index] and marks the owner dirty, in the same way as SetOptionOnAction.
 */
package unnamed;

import calrarel.CalraRel;

class SetOptionOnAltAction implements Task {
    
    final MenuScreen owner;
    
    private final int index;
    
    static {
        CalraRel.classLoaded("lg");
    }
    
    SetOptionOnAltAction(MenuScreen owner,  int i) {
        this.owner = owner;
        index = i;
    }
    
    public void run() {
        MenuScreen.items[index].checked = true;
        owner.markDirty();
    }
    
    public static void staticClinitSuperClone() {
        CalraRel.classLoaded("lg");
    }
    
    public static void staticSuperCleaningRoutine() {
    }
    
}
