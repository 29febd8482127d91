/*
 * Closes all open chats of providers 0, 1 and 11 in turn, then zeroes pendingAlerts; it is the
 * action behind the close-all command.
 */
package unnamed;

import calrarel.CalraRel;

class ClearChatsAction implements Task {
    
    final ChatListScreen owner;
    
    static {
        CalraRel.classLoaded("kv");
    }
    
    ClearChatsAction(ChatListScreen owner) {
        this.owner = owner;
    }
    
    public void run() {
        owner.closeChatsByType((short)0);
        owner.closeChatsByType((short)1);
        owner.closeChatsByType((short)11);
        // Needed because closeChatsByType only clears pendingAlerts when the panel is not ready.
        MainCanvas.pendingAlerts = 0;
    }
    
    public static void staticClinitSuperClone() {
        CalraRel.classLoaded("kv");
    }
    
    public static void staticSuperCleaningRoutine() {
    }
    
}
