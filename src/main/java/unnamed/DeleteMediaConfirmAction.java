/*
 * Runs when deletion is confirmed. It closes the prompt and shows the waiting indicator, then asks
 * the server session to delete the selected cache entry by its media id. It notifies a registered
 * auth listener and closes the dialog again.
 */
package unnamed;

import calrarel.CalraRel;

class DeleteMediaConfirmAction
implements Task {
    final DeleteMediaAction owner;

    static {
        CalraRel.classLoaded("mh");
    }

    DeleteMediaConfirmAction(DeleteMediaAction owner) {
        this.owner = owner;
    }

    @Override
    public void run() {
        MainCanvas.closeDialog();
        MainCanvas.showWaiting();
        // The selection must be a CacheEntry, or the cast throws ClassCastException. With nothing
        // selected, the field access throws NullPointerException.
        ServerSession.getInstance().sendDeleteById(((CacheEntry) DeleteMediaAction.getOwner(this.owner).screenModel.getSelectedItem()).mediaId);
        if (MainCanvas.authListener != null) {
            // Both arguments are the selected item's name.
            MainCanvas.authListener.onAuthResult(DeleteMediaAction.getOwner(this.owner).screenModel.getSelectedItem().getName(), DeleteMediaAction.getOwner(this.owner).screenModel.getSelectedItem().getName());
        }
        MainCanvas.closeDialog();
    }

    // Repeats the static initialiser.
    public static void staticClinitSuperClone() {
        CalraRel.classLoaded("mh");
    }

    // No static state to release.
    public static void staticSuperCleaningRoutine() {
    }
}
