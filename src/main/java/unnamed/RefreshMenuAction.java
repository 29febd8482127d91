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
        owner.addOverlayItem(MainMenuScreen2.kenCommand);
        owner.addOverlayItem(ChatSession.getLoginCommand());
        owner.addOverlayItem(ChatSession.tertiaryKenCommand);
        owner.addOverlayItem(ChatSession.getLogoutCommand());
        owner.addOverlayItem(ChatSession.quaternaryKenCommand);
        owner.addOverlayItem(BaseScreen.searchCommand);
        owner.addOverlayItem(ChatSession.primaryKenCommand);
        owner.addOverlayItem(BaseScreen.helpCommand);
        owner.addOverlayItem(ChatSession.secondaryKenCommand);
        if (((SingleRootList)owner.panel.getTree()).getRoot().getChildren() != null && ((SingleRootList)owner.panel.getTree()).getRoot().getChildren().length != 0) owner.openRightScreen(13, MainCanvas.screenHeight - Screen2.barHeight - 3 * owner.rowHeight); else owner.openRightScreen(13, MainCanvas.screenHeight - Screen2.barHeight - 2 * owner.rowHeight);
    }
    
    public static void staticClinitSuperClone() {
        CalraRel.classLoaded("kx");
    }
    
    public static void staticSuperCleaningRoutine() {
    }
    
}
