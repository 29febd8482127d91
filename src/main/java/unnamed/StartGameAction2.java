package unnamed;

class StartGameAction2 implements Task {
    final BaseScreen owner;
    
    static {
        calrarel.CalraRel.classLoaded("fs");
    }
    
    StartGameAction2(final BaseScreen owner) {
        this.owner = owner;
    }
    
    public void run() {
        this.owner.clearOverlayItems();
        this.owner.addOverlayItem(MainMenuScreen2.headerCommand);
        this.owner.addOverlayItem(AppConfig.getLoginCommand());
        this.owner.addOverlayItem(AppConfig.loginExtraCommand);
        this.owner.addOverlayItem(AppConfig.getLogoutCommand());
        this.owner.addOverlayItem(AppConfig.logoutExtraCommand);
        this.owner.addOverlayItem(BaseScreen.searchCommand);
        this.owner.addOverlayItem(AppConfig.searchExtraCommand);
        this.owner.addOverlayItem(BaseScreen.helpCommand);
        this.owner.addOverlayItem(AppConfig.helpExtraCommand);
        this.owner.openRightScreen(13, this.owner.y3);
    }
    
    public static void staticClinitSuperClone() {
        calrarel.CalraRel.classLoaded("fs");
    }
    
    public static void staticSuperCleaningRoutine() {
    }
}
