package unnamed;

import calrarel.CalraRel;

class SendCancelAction implements Task {
    final GameEventHandler owner;

    private final long userId;

    private final String message;

    private final short kind;

    SendCancelAction(GameEventHandler owner, long userId, String message,
                     short kind) {
        this.owner = owner;
        this.userId = userId;
        this.message = message;
        this.kind = kind;
    }

    public void run() {
        // The argument order here is id, message, kind, matching the constructor.
        ServerSession.getInstance().sendGroupLeave(this.userId,
                this.message, this.kind);
        MainCanvas.hideMenu();
    }

    static {
        // Initialization passes "wl" to CalraRel.classLoaded.
        calrarel.CalraRel.classLoaded("wl");
    }

    public static void staticClinitSuperClone() {
        CalraRel.classLoaded("wl");
    }

    public static void staticSuperCleaningRoutine() {
    }
}
