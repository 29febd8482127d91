package unnamed;

import calrarel.CalraRel;

class PromptInputCommand implements Action {
    static {
        CalraRel.classLoaded("hu");
    }

    public void run() {
        final Action okAction;
        final Action cancelAction;
        final Action action = new LoadNameCommand(this);
        cancelAction =
            MainCanvas.cancelAction;
        okAction = action;
        final Action[] actions =
            new Action[]{okAction, cancelAction};
        MainCanvas.showDialog(Strings.getInstance().exitMessage,
                              new String[]{Strings.getInstance().okLabel, Strings.getInstance().cancelLabel},
                              actions, 4);
    }

    public static void staticClinitSuperClone() {
        CalraRel.classLoaded("hu");
    }

    public static void staticSuperCleaningRoutine() {}
}
