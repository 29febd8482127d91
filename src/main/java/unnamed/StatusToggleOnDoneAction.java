package unnamed;

import calrarel.CalraRel;

/**
 * Sends the screen's displayName together with the typed message, then closes the dialog.
 */
class StatusToggleOnDoneAction implements Task {
    final StatusToggleOnAction owner;

    static {
        CalraRel.classLoaded("ou");
    }
    
    StatusToggleOnDoneAction(StatusToggleOnAction owner) {
        this.owner = owner;
    }

    public void run() {
        // Three hops reach the screen: this owner, StatusToggleOnAction.getOwner, then
        // StatusToggleAction.getOwner. The input is not checked, so empty text is sent as-is.
        ServerSession.getInstance().sendTextLocal(
               StatusToggleAction.getOwner(StatusToggleOnAction.getOwner(owner)).displayName,
               MainCanvas.input.getText());
        MainCanvas.closeDialog();
    }

    public static void staticClinitSuperClone() {
        CalraRel.classLoaded("ou");
    }

    public static void staticSuperCleaningRoutine() {}
}
