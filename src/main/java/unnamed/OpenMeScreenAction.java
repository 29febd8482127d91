/*
 * Task for mailCommand that ends by switching to the me-screen tab.
 */
package unnamed;

class OpenMeScreenAction implements Task {
    final BaseScreen owner;
    
    static {
        calrarel.CalraRel.classLoaded("ga");
    }
    
    OpenMeScreenAction(final BaseScreen owner) {
        this.owner = owner;
    }
    
    public void run() {
        // With no active room, it opens the chat history for the current key first. That call must
        // leave MainCanvas.activeRoom non-null, since the next line starts a transition on it.
        if (MainCanvas.activeRoom == null) {
            MainCanvas.showChatHistory(MainCanvas.currentKey, true, (short)1, null);
            MainCanvas.activeRoom.startTransition(MainCanvas.meFlag, 0);
            MainCanvas.navigator.openTab("meScreen");
        }
        else {
            MainCanvas.navigator.openTab("meScreen");
        }
    }
    
    public static void staticClinitSuperClone() {
        calrarel.CalraRel.classLoaded("ga");
    }
    
    public static void staticSuperCleaningRoutine() {
    }
}
