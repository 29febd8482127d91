/*
 * Switches the navigator to the "olaList" tab; it backs olaCommand, shown when the chat list is
 * empty.
 */
package unnamed;

import calrarel.CalraRel;

class ShowOlaListAction implements Task {
    
    final ChatListScreen owner;
    
    static {
        CalraRel.classLoaded("kw");
    }
    
    ShowOlaListAction(ChatListScreen owner) {
        this.owner = owner;
    }
    
    public void run() {
        MainCanvas.navigator.openTab("olaList");
    }
    
    public static void staticClinitSuperClone() {
        CalraRel.classLoaded("kw");
    }
    
    public static void staticSuperCleaningRoutine() {
    }
    
}
