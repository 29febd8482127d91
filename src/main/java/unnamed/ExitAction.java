/*
 * Task for the shared exit item: it clears the local session first, then sends a stop request
 * through the server session.
 */
package unnamed;

class ExitAction implements Task {
    
    static {
        calrarel.CalraRel.classLoaded("fr");
    }
    
    public void run() {
        MainCanvas.logoutLocal();
        ServerSession.getInstance().sendStop();
    }
    
    public static void staticClinitSuperClone() {
        calrarel.CalraRel.classLoaded("fr");
    }
    
    public static void staticSuperCleaningRoutine() {
    }
}
