/*
 * Replaces the overlay with one entry per root item, each opening that item by its index. With up
 * to six entries the popup is anchored at the soft-key menu top from the last openLeftScreen; with
 * more it is given -1.
 */
package unnamed;

import calrarel.CalraRel;

class RebuildChannelListAction implements Task {
    
    final ChatListScreen owner;
    
    static {
        CalraRel.classLoaded("la");
    }
    
    RebuildChannelListAction(ChatListScreen owner) {
        this.owner = owner;
    }
    
    public void run() {
        owner.clearOverlayItems();
        for (int i = 0; i < AppConfig.rootItems.length; i++) {
            MenuItem item = new MenuItem(AppConfig.rootItems[i].getLabel(), new OpenChannelAction(this,i));
            owner.addOverlayItem(item);
        }
        if (AppConfig.rootItems.length <= 6) owner.openRightScreen(13, ChatListScreen.getSoftKeyY(owner)); else owner.openRightScreen(13, -1);
    }
    
    public static void staticClinitSuperClone() {
        CalraRel.classLoaded("la");
    }
    
    public static void staticSuperCleaningRoutine() {
    }
    
}
