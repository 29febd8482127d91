/*
 * Fills the overlay with nine fixed commands and opens it above the bar, three rows up when the
 * chat list has entries and two otherwise.
 */
package unnamed;

import calrarel.CalraRel;

class RefreshMenuAction implements Task {
    
    final ChatListScreen owner;
    
    static {
        CalraRel.classLoaded("kx");
    }
    
    RefreshMenuAction(ChatListScreen owner) {
        this.owner = owner;
    }
    
    public void run() {
        owner.clearOverlayItems();
        owner.addOverlayItem(MainMenuScreen2.reloadCommand);
        owner.addOverlayItem(AppConfig.getLoginCommand());
        owner.addOverlayItem(AppConfig.sendOtherKenCommand);
        owner.addOverlayItem(AppConfig.getLogoutCommand());
        owner.addOverlayItem(AppConfig.thirdChoiceKenCommand);
        owner.addOverlayItem(BaseScreen.searchCommand);
        owner.addOverlayItem(AppConfig.primaryKenCommand);
        owner.addOverlayItem(BaseScreen.helpCommand);
        owner.addOverlayItem(AppConfig.firstChoiceKenCommand);
        // With screenHeight 320, barHeight 30 and rowHeight 17 the top is 239 with chats and 256
        // without.
        if (((SingleRootList)owner.panel.getModel()).getRoot().getChildren() != null && ((SingleRootList)owner.panel.getModel()).getRoot().getChildren().length != 0) owner.openRightScreen(13, MainCanvas.screenHeight - Screen2.barHeight - 3 * owner.rowHeight); else owner.openRightScreen(13, MainCanvas.screenHeight - Screen2.barHeight - 2 * owner.rowHeight);
    }
    
    public static void staticClinitSuperClone() {
        CalraRel.classLoaded("kx");
    }
    
    public static void staticSuperCleaningRoutine() {
    }
    
}
