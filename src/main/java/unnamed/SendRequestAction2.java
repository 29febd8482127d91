package unnamed;

import calrarel.CalraRel;

class SendRequestAction2 implements Task {
    final GameEventHandler owner;

    private final long userId;

    private final String message;

    private final short kind;

    SendRequestAction2(GameEventHandler owner, long userId, String message, short kind) {
        this.owner = owner;
        this.userId = userId;
        this.message = message;
        this.kind = kind;
    }

    public void run() {
        MainCanvas.hideMenu();
        ServerSession.getInstance().sendGroupRename(this.userId,
                this.message, this.kind);
        // This call takes the message first and the id second, unlike the server call above.
        MainCanvas.chatList.startChatIfAbsent(this.message,
                this.userId, this.kind);
    }

    static {
        // Initialization passes the tag "wk" to CalraRel.classLoaded.
        calrarel.CalraRel.classLoaded("wk");
    }

    public static void staticClinitSuperClone() {
        CalraRel.classLoaded("wk");
    }

    public static void staticSuperCleaningRoutine() {
    }
}
