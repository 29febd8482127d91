package unnamed;

import calrarel.CalraRel;

class SelectItemAction implements Task {
    final GameEventHandler owner;

    private final String groupName;

    SelectItemAction(GameEventHandler owner, String groupName) {
        this.owner = owner;
        this.groupName = groupName;
    }

    public void run() {
        MainCanvas.hideMenu();
        ServerSession.getInstance().sendUnblock(this.groupName);
    }

    static {
        // Initialization passes the tag "xl" to CalraRel.classLoaded, and staticClinitSuperClone
        // makes the same call when invoked.
        calrarel.CalraRel.classLoaded("xl");
    }

    public static void staticClinitSuperClone() {
        CalraRel.classLoaded("xl");
    }

    public static void staticSuperCleaningRoutine() {
    }
}
