/*
 * Callback after ShowXtAction's SMS: closes the current dialog and shows sendSuccessText.
 */
package unnamed;

import calrarel.CalraRel;

class ShowXtDoneAction implements Task {
    final ShowXtAction owner;

    static {
        CalraRel.classLoaded("pr");
    }
    
    ShowXtDoneAction(ShowXtAction owner) {
        this.owner = owner;
    }

    public void run() {
        MainCanvas.closeDialog();
        MainCanvas.showMessage(Strings.getInstance().sendSuccessText);
    }

    public static void staticClinitSuperClone() {
        CalraRel.classLoaded("pr");
    }

    public static void staticSuperCleaningRoutine() {}
}
