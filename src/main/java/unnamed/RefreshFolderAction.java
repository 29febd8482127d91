/*
 * Re-requests the selected folder's content from the server with the waiting indicator shown, and
 * falls back to help on any failure.
 */
package unnamed;

import calrarel.CalraRel;

class RefreshFolderAction
implements Task {
    final MediaBoxScreen owner;

    static {
        CalraRel.classLoaded("mq");
    }

    RefreshFolderAction(MediaBoxScreen owner) {
        this.owner = owner;
    }

    @Override
    public void run() {
        MainCanvas.showWaiting();
        try {
            MenuItem2 selected = this.owner.screenModel.getSelectedItem();
            // The children are dropped first, so they are already gone even if the parse below
            // fails.
            selected.setChildren((MenuItem2[])null);
            ServerSession.getInstance().sendAmountRequest(Long.parseLong(selected.getName()), 0);
        }
        catch (Exception e) {
            MainCanvas.showHelp();
        }
    }

    // Repeats the static initialiser.
    public static void staticClinitSuperClone() {
        CalraRel.classLoaded("mq");
    }

    // No static state to release.
    public static void staticSuperCleaningRoutine() {
    }
}
