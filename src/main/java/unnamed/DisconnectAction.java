/*
 * Task bound to an AccountScreen that first shows the waiting indicator and then sends a ping
 * through the ServerSession singleton.
 */
package unnamed;

import calrarel.CalraRel;

class DisconnectAction implements Task {
    final AccountScreen owner;

    DisconnectAction(AccountScreen owner) {
        this.owner = owner;
    }

    public void run() {
        MainCanvas.showWaiting();
        ServerSession.getInstance().sendPing();
    }

    static {
        CalraRel.classLoaded("ns");
    }

    public static void staticClinitSuperClone() {
        CalraRel.classLoaded("ns");
    }

    public static void staticSuperCleaningRoutine() {}
}
