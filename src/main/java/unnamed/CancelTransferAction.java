/*
 * Resets transfer state from a menu and then returns to the main menu. When the menu shows two
 * buttons, both the download and the upload state of the shared server session are cleared first.
 */
package unnamed;

import calrarel.CalraRel;

class CancelTransferAction
implements Task {
    final MenuScreen owner;

    static {
        CalraRel.classLoaded("lx");
    }

    CancelTransferAction(MenuScreen owner) {
        this.owner = owner;
    }

    @Override
    public void run() {
        if (MenuScreen.twoButtons) {
            // Both branches clear the same two states. Only the order differs: downloads go first
            // when the owner's title is the downloads title.
            if (this.owner.title.equals(Strings.getInstance().downloadsTitle)) {
                ServerSession.getInstance().clearDownloadState();
                ServerSession.getInstance().clearUploadState();
            } else {
                ServerSession.getInstance().clearUploadState();
                ServerSession.getInstance().clearDownloadState();
                // Outside the downloads screen, a current chat flagged as destroyed is also
                // un-paused.
                if (MainCanvas.currentChat != null && ((Screen2)MainCanvas.currentChat).destroyed) {
                    MainCanvas.currentChat.setPaused(false);
                }
            }
        }
        MainCanvas.showMainMenu();
    }

    // Repeats the static initialiser.
    public static void staticClinitSuperClone() {
        CalraRel.classLoaded("lx");
    }

    // No static state to release.
    public static void staticSuperCleaningRoutine() {
    }
}
