/*
 * Task that shows the waiting indicator, closes the dialog, marks the parent screen as modified
 * and passes the stored file name to the session's addHistory with 0 and false.
 */
package unnamed;

import calrarel.CalraRel;

class LoadFileAction implements Task {
    final ContactListScreen parent;
    private final String fileName;

    LoadFileAction(ContactListScreen parent, String fileName) {
        this.parent = parent;
        this.fileName = fileName;
    }

    public void run() {
        MainCanvas.showWaiting();
        MainCanvas.closeDialog();
        // The flag is set before the session call, so it is already raised when the history entry
        // is added.
        parent.modified = true;
        ServerSession.getInstance().addHistory(fileName, 0, false);
    }

    static {
        CalraRel.classLoaded("qe");
    }

    public static void staticClinitSuperClone() {
        CalraRel.classLoaded("qe");
    }

    public static void staticSuperCleaningRoutine() {}
}
