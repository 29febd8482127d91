/*
 * When AppConfig.locked is set it starts the game. Otherwise it sends request code 38 through the
 * session listener.
 */
package unnamed;

import calrarel.CalraRel;

class RunTaskAction implements Task {
    final ContactListScreen owner;

    static {
        CalraRel.classLoaded("pj");
    }
    
    RunTaskAction(ContactListScreen owner) {
        this.owner = owner;
    }

    public void run() {
        if (AppConfig.locked) {
            MainCanvas.startGame();
        } else {
            // Any Throwable from the send is caught and dropped, so run still returns normally.
            try {
                ServerSession.getInstance().getListener().sendStringIntString(null, 38, null);
            } catch (Throwable e) {
            }
        }
    }

    public static void staticClinitSuperClone() {
        CalraRel.classLoaded("pj");
    }

    public static void staticSuperCleaningRoutine() {}
}
