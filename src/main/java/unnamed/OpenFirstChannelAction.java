/*
 * Opens the only root item; rotateDots attaches it when AppConfig.rootItems has exactly one entry.
 */
package unnamed;

import calrarel.CalraRel;

class OpenFirstChannelAction implements Task {
    
    final ChatListScreen owner;
    
    static {
        CalraRel.classLoaded("kz");
    }
    
    OpenFirstChannelAction(ChatListScreen owner) {
        this.owner = owner;
    }
    
    public void run() {
        MainCanvas.openItem(AppConfig.rootItems[0], MainCanvas.getInstance(), true);
    }
    
    public static void staticClinitSuperClone() {
        CalraRel.classLoaded("kz");
    }
    
    public static void staticSuperCleaningRoutine() {
    }
    
}
