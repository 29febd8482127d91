/*
 * Yes-handler of RegisterAction's dialog: sends the screen's displayName through
 * ServerSession.sendTextLocal, then closes the dialog.
 */
package unnamed;

import calrarel.CalraRel;

class RegisterDoneAction implements Task {
    final RegisterAction owner;

    static {
        CalraRel.classLoaded("ox");
    }
    
    RegisterDoneAction(RegisterAction owner) {
        this.owner = owner;
    }

    public void run() {
        // The screen is reached in two hops: this action's owner, then RegisterAction.getOwner.
        ServerSession.getInstance().sendTextLocal(RegisterAction.getOwner(owner).displayName);
        MainCanvas.closeDialog();
    }

    public static void staticClinitSuperClone() {
        CalraRel.classLoaded("ox");
    }

    public static void staticSuperCleaningRoutine() {}
}
