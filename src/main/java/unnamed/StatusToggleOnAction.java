package unnamed;

import calrarel.CalraRel;

/**
 * Yes-handler of the follow prompt: closes the confirmation and opens a mode-4 text dialog
 * labelled messageLabel + ":". Its Yes runs StatusToggleOnDoneAction.
 */
class StatusToggleOnAction implements Task {
    final StatusToggleAction owner;

    static {
        CalraRel.classLoaded("ot");
    }
    
    StatusToggleOnAction(StatusToggleAction owner) {
        this.owner = owner;
    }

    public void run() {
        // The confirmation is closed first, so it is gone before the message prompt opens.
        MainCanvas.closeDialog();
        String[] labels = new String[]{Strings.getInstance().yesLabel, Strings.getInstance().noLabel};
        Task[] actions = new Task[]{new StatusToggleOnDoneAction(this), MainCanvas.cancelAction};
        MainCanvas.showDialog(Strings.getInstance().messageLabel + ":", labels, actions, 4);
    }

    /**
     * Gives StatusToggleOnDoneAction the first hop back toward the screen.
     */
    static StatusToggleAction getOwner(StatusToggleOnAction action) {
        return action.owner;
    }

    public static void staticClinitSuperClone() {
        CalraRel.classLoaded("ot");
    }

    public static void staticSuperCleaningRoutine() {}
}
