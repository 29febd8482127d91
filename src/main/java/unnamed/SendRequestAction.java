/*
 * Task created by AccountLoginAction that holds a user name, a password and a short server id.
 * When run, it hides the waiting indicator and then passes the three values to
 * ServerSession.setAccount, so the indicator is already hidden even if setAccount throws.
 */
package unnamed;

import calrarel.CalraRel;

class SendRequestAction implements Task {
    final AccountLoginAction owner;
    private final String userName;
    private final String password;
    private final short serverId;

    SendRequestAction(AccountLoginAction owner, String userName, String password, short serverId) {
        this.owner = owner;
        this.userName = userName;
        this.password = password;
        this.serverId = serverId;
    }

    public void run() {
        MainCanvas.hideWaiting();
        ServerSession.getInstance().setAccount(this.userName, this.password, this.serverId);
    }

    static {
        CalraRel.classLoaded("nq");
    }

    public static void staticClinitSuperClone() {
        CalraRel.classLoaded("nq");
    }

    public static void staticSuperCleaningRoutine() {}
}
