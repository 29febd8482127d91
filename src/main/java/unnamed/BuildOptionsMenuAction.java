/*
 * Task that rebuilds the contact list's overlay menu. It clears the parent's overlay items, adds
 * nine commands in a fixed order, then opens the right-hand screen at the parent's footer
 * position.
 */
package unnamed;

import calrarel.CalraRel;

class BuildOptionsMenuAction implements Task {
    final ContactListScreen parent;

    BuildOptionsMenuAction(ContactListScreen parent) {
        this.parent = parent;
    }

    public void run() {
        // Clearing first stops repeated runs from stacking the same commands twice.
        parent.clearOverlayItems();
        parent.addOverlayItem(MainMenuScreen2.reloadCommand);
        parent.addOverlayItem(AppConfig.getLoginCommand());
        parent.addOverlayItem(AppConfig.sendOtherKenCommand);
        parent.addOverlayItem(AppConfig.getLogoutCommand());
        parent.addOverlayItem(AppConfig.thirdChoiceKenCommand);
        parent.addOverlayItem(BaseScreen.searchCommand);
        parent.addOverlayItem(AppConfig.primaryKenCommand);
        parent.addOverlayItem(BaseScreen.helpCommand);
        parent.addOverlayItem(AppConfig.firstChoiceKenCommand);
        parent.openRightScreen(13, ContactListScreen.getFooterY(parent));
    }

    static {
        // Reports this class to CalraRel under its tag; staticClinitSuperClone makes the same call
        // on demand.
        CalraRel.classLoaded("qd");
    }

    public static void staticClinitSuperClone() {
        CalraRel.classLoaded("qd");
    }

    public static void staticSuperCleaningRoutine() {}
}
