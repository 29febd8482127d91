package unnamed;

import calrarel.CalraRel;

class RetryDialogAction implements Action {
    final ConfirmActionDialog parent;

    RetryDialogAction(ConfirmActionDialog parent) {
        this.parent = parent;
    }

    public void execute() {
        MainCanvas.showWaiting();
        String[] choices = new String[2];
        choices[0] = Strings.get().confirmLabel;
        choices[1] = Strings.get().cancelLabel;
        Action[] actions = new Action[2];
        actions[0] = new SaveNameAction(this);
        actions[1] = MainCanvas.cancelAction;
        MainCanvas.showOptions(Strings.get().nameLabel + ":", choices, actions, 4);
    }

    static {
        CalraRel.classLoaded("qk");
    }

    public static void staticClinitSuperClone() {
        CalraRel.classLoaded("qk");
    }

    public static void staticSuperCleaningRoutine() {}
}
