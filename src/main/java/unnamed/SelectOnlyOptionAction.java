/*
 * Unchecks every entry of MenuScreen.items except the one at index; that entry is left as it was,
 * not checked.
 */
package unnamed;

import calrarel.CalraRel;

class SelectOnlyOptionAction implements Task {
    
    final MenuScreen owner;
    
    private final int index;
    
    static {
        CalraRel.classLoaded("lf");
    }
    
    SelectOnlyOptionAction(MenuScreen owner,  int i) {
        this.owner = owner;
        index = i;
    }
    
    public void run() {
        // e.g. index 2 with items 0 and 2 checked leaves only item 2 checked.
        for (int i = 0; i < MenuScreen.items.length; i++) if (i != index && MenuScreen.items[i].checked) MenuScreen.items[i].checked = false;
        owner.markDirty();
    }
    
    public static void staticClinitSuperClone() {
        CalraRel.classLoaded("lf");
    }
    
    public static void staticSuperCleaningRoutine() {
    }
    
}
