/*
 * Yes-handler of ConnectAction's dialog: sends the screen's displayName through
 * ServerSession.sendTextLocal, then closes the dialog.
 */
package unnamed;

import calrarel.CalraRel;

class DisconnectAction2 implements Task {
    final ConnectAction owner;

    static {
        CalraRel.classLoaded("or");
    }
    
    DisconnectAction2(ConnectAction owner) {
        this.owner = owner;
    }

    public void run() {
        // The screen is reached in two hops: this action's owner, then ConnectAction.getOwner.
        ServerSession.getInstance().sendTextLocal(ConnectAction.getOwner(owner).displayName);
        MainCanvas.closeDialog();
    }

    public static void staticClinitSuperClone() {
        CalraRel.classLoaded("or");
    }

    public static void staticSuperCleaningRoutine() {}
}
