package unnamed;

import calrarel.CalraRel;

class BuildMenuAction2 implements Task {
    final ContactListScreen owner;

    static {
        CalraRel.classLoaded("pe");
    }
    
    BuildMenuAction2(ContactListScreen owner) {
        this.owner = owner;
    }

    public void execute() {
        owner.clearCommands();
        owner.addCommand(ContactListScreen.getSecondCommand(owner));
        owner.addCommand(ContactListScreen.getFirstCommand(owner));
        owner.addCommand(AppConfig.getHelpCommand());
        owner.addCommand(AppConfig.getExitCommand());
        owner.setSoftKey(13, -1);
    }

    public static void staticClinitSuperClone() {
        CalraRel.classLoaded("pe");
    }

    public static void staticSuperCleaningRoutine() {}
}
