/*
 * Closes the chat selected in the panel, then clears pendingAlerts when the panel is not ready.
 */
package unnamed;

import calrarel.CalraRel;

class DeleteChatAction implements Task {
    
    final ChatListScreen owner;
    
    static {
        CalraRel.classLoaded("ku");
    }
    
    DeleteChatAction(ChatListScreen owner) {
        this.owner = owner;
    }
    
    public void run() {
        owner.closeChat((ContactInfo)owner.panel.getModel().getSelectedItem());
        ChatListScreen.callGetFocusedSprite(owner);
    }
    
    public static void staticClinitSuperClone() {
        CalraRel.classLoaded("ku");
    }
    
    public static void staticSuperCleaningRoutine() {
    }
    
}
