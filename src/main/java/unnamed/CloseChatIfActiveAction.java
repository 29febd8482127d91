package unnamed;

import calrarel.CalraRel;

class CloseChatIfActiveAction implements Task {
    final GameEventHandler owner;

    private final String peerName;

    CloseChatIfActiveAction(GameEventHandler owner, String peerName) {
        this.owner = owner;
        this.peerName = peerName;
    }

    public void run() {
        if (MainCanvas.currentChat != null) {
            // equals is called on the contact's identifier, so a null peerName just fails the
            // match. A chat with any other peer is left undisposed.
            if (MainCanvas.currentChat.contact.getIdent()
                    .equals(this.peerName))
                MainCanvas.currentChat.dispose();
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
