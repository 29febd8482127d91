package unnamed;

import calrarel.CalraRel;

class CloseChatIfActiveAction implements Task {
    final GameEventHandler owner;

    private final String peerName;

    CloseChatIfActiveAction(GameEventHandler owner, String peerName) {
        this.owner = owner;
        this.peerName = peerName;
    }

    public void execute() {
        if (MainCanvas.activeChat != null) {
            if (MainCanvas.activeChat.contact.getIdent()
                    .equals(this.peerName))
                MainCanvas.activeChat.dispose();
        }
        MainCanvas.showMainMenu();
    }

    static {
        calrarel.CalraRel.classLoaded("wu");
    }

    public static void staticClinitSuperClone() {
        CalraRel.classLoaded("wu");
    }

    public static void staticSuperCleaningRoutine() {
    }
}
