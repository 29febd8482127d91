/*
 * Confirm-dialog task that sends a local text with a null body to the name of the dialog's parent
 * list, then closes the dialog.
 */
package unnamed;

import calrarel.CalraRel;

class RefreshItemAction implements Task {
    final ConfirmActionDialog owner;

    static { CalraRel.classLoaded("op"); }
    RefreshItemAction(final ConfirmActionDialog _owner) {
        owner = _owner;
    }

    public void run() {
        ServerSession.getInstance().sendTextLocal(owner.parent.displayName, null);
        MainCanvas.closeDialog();
    }

    public static void staticClinitSuperClone() { CalraRel.classLoaded("op"); }

    public static void staticSuperCleaningRoutine() {
    }
}
