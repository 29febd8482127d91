package unnamed;

import calrarel.CalraRel;

class OpenRoomAction implements Task {
    final GameEventHandler owner;

    private final String roomName;

    OpenRoomAction(GameEventHandler owner, String roomName) {
        this.owner = owner;
        this.roomName = roomName;
    }

    public void run() {
        MainCanvas.hideMenu();
        MainCanvas.closeDialog();
        ServerSession.getInstance().sendBlock(this.roomName);
    }

    static {
        // Initialization passes the tag "xk" to CalraRel.classLoaded, and staticClinitSuperClone
        // repeats that call when invoked.
        calrarel.CalraRel.classLoaded("xk");
    }

    public static void staticClinitSuperClone() {
        CalraRel.classLoaded("xk");
    }

    public static void staticSuperCleaningRoutine() {
    }
}
