/*
 * Task for the shared logout item: it clears the local session, then asks the server session for
 * the contact list.
 */
package unnamed;

class LogoutAction implements Task {
    
    static {
        calrarel.CalraRel.classLoaded("gc");
    }
    
    public void run() {
        MainCanvas.logoutLocal();
        ServerSession.getInstance().sendGetContacts();
    }
    
    public static void staticClinitSuperClone() {
        calrarel.CalraRel.classLoaded("gc");
    }
    
    public static void staticSuperCleaningRoutine() {
    }
}
