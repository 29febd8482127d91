/*
 * Task for startCommand. It replaces the owner's overlay with nine items, mixing AppConfig items
 * with the reload item and BaseScreen's shared searchCommand and helpCommand. It then opens the
 * overlay anchored at y3, the top of the startCommand row set by layoutCommands.
 */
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
        this.owner.addOverlayItem(MainMenuScreen2.reloadCommand);
        this.owner.addOverlayItem(AppConfig.getLoginCommand());
        this.owner.addOverlayItem(AppConfig.sendOtherKenCommand);
        this.owner.addOverlayItem(AppConfig.getLogoutCommand());
        this.owner.addOverlayItem(AppConfig.thirdChoiceKenCommand);
        // Both BaseScreen static items are null after staticSuperCleaningRoutine until
        // staticClinitSuperClone recreates them.
        this.owner.addOverlayItem(BaseScreen.searchCommand);
        this.owner.addOverlayItem(AppConfig.primaryKenCommand);
        this.owner.addOverlayItem(BaseScreen.helpCommand);
        this.owner.addOverlayItem(AppConfig.firstChoiceKenCommand);
        this.owner.openRightScreen(13, this.owner.y3);
    }
    
    public static void staticClinitSuperClone() {
        calrarel.CalraRel.classLoaded("fs");
    }
    
    public static void staticSuperCleaningRoutine() {
    }
}
