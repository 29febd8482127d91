package unnamed;

import calrarel.CalraRel;

class BuildOptionsMenuAction implements Action {
    final ContactListScreen parent;

    BuildOptionsMenuAction(ContactListScreen parent) {
        this.parent = parent;
    }

    public void execute() {
        parent.clearItems();
        parent.addCommand(MainMenuScreen2.kenCommand);
        parent.addCommand(AppConfig.getLoginCommand());
        parent.addCommand(AppConfig.jhKenCommand);
        parent.addCommand(AppConfig.getLogoutCommand());
        parent.addCommand(AppConfig.jiKenCommand);
        parent.addCommand(BaseScreen.searchCommand);
        parent.addCommand(AppConfig.primaryKenCommand);
        parent.addCommand(BaseScreen.helpCommand);
        parent.addCommand(AppConfig.laKenCommand);
        parent.setRow(13, ContactListScreen.getFooterY(parent));
    }

    static {
        CalraRel.classLoaded("qd");
    }

    public static void staticClinitSuperClone() {
        CalraRel.classLoaded("qd");
    }

    public static void staticSuperCleaningRoutine() {}
}
