package unnamed;

import calrarel.CalraRel;

class StatusToggleOnAction implements Task {
    final StatusToggleAction owner;

    static {
        CalraRel.classLoaded("ot");
    }
    
    StatusToggleOnAction(StatusToggleAction owner) {
        this.owner = owner;
    }

    public void execute() {
        MainCanvas.closeDialog();
        String[] labels = new String[]{Strings.getInstance().yes, Strings.getInstance().no};
        Task[] actions = new Task[]{new StatusToggleOnDoneAction(this), MainCanvas.defaultTask};
        MainCanvas.showDialog(Strings.getInstance().hostLabel + ":", labels, actions, 4);
    }

    static StatusToggleAction getOwner(StatusToggleOnAction action) {
        return action.owner;
    }

    public static void staticClinitSuperClone() {
        CalraRel.classLoaded("ot");
    }

    public static void staticSuperCleaningRoutine() {}
}
