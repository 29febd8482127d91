/*
 * Yes-handler of the stop prompt: sends the screen's displayName with a null second argument, then
 * closes the dialog.
 */
package unnamed;

import calrarel.CalraRel;

class StatusToggleOffAction implements Task {
    final StatusToggleAction owner;

    static {
        CalraRel.classLoaded("ov");
    }
    
    StatusToggleOffAction(StatusToggleAction owner) {
        this.owner = owner;
    }

    public void run() {
        // Two hops reach the screen: this action's owner, then StatusToggleAction.getOwner.
        ServerSession.getInstance().sendTextLocal(StatusToggleAction.getOwner(owner).displayName, null);
        MainCanvas.closeDialog();
    }

    public static void staticClinitSuperClone() {
        CalraRel.classLoaded("ov");
    }

    public static void staticSuperCleaningRoutine() {}
}
