/*
 * Task that opens a yes/no logout question. Yes runs a ConnectionStartAction built around this
 * task, and no runs the shared cancel action.
 */
package unnamed;

import calrarel.CalraRel;

class ConfirmDialogAction implements Task {
    final MainMenuScreen2 owner;

    static { CalraRel.classLoaded("ok"); }
    ConfirmDialogAction(final MainMenuScreen2 _owner) {
        owner = _owner;
    }

    public void run() {
        final String[] labels = { Strings.getInstance().yesLabel, Strings.getInstance().noLabel };
        final Task[] tasks = { new ConnectionStartAction(this), MainCanvas.cancelAction };
        MainCanvas.showDialog(Strings.getInstance().logoutQuestion, labels, tasks, 1);
    }

    /**
     * Static accessor that lets ConnectionStartAction reach the owning screen through the task
     * that created it.
     */
    static MainMenuScreen2 getOwner(final ConfirmDialogAction action) {
        return action.owner;
    }

    public static void staticClinitSuperClone() { CalraRel.classLoaded("ok"); }

    public static void staticSuperCleaningRoutine() {
    }
}
