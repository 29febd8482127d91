/*
 * Task for contactsCommand. When MainCanvas already holds a browser page, it switches to the
 * browser tab. Otherwise it clears the local session and sends an open-URL request with a null URL
 * through the server session.
 */
package unnamed;

class OpenBrowserAction implements Task {
    final BaseScreen owner;
    
    static {
        calrarel.CalraRel.classLoaded("gd");
    }
    
    OpenBrowserAction(final BaseScreen owner) {
        this.owner = owner;
    }
    
    public void run() {
        if (MainCanvas.browserPage != null) {
            MainCanvas.navigator.openTab("browserScreen");
        }
        else {
            MainCanvas.logoutLocal();
            ServerSession.getInstance().sendOpenUrl(null);
        }
    }
    
    public static void staticClinitSuperClone() {
        calrarel.CalraRel.classLoaded("gd");
    }
    
    public static void staticSuperCleaningRoutine() {
    }
}
