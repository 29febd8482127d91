package unnamed;

import calrarel.CalraRel;

class PromptInputCommand implements Task {
    static {
        CalraRel.classLoaded("hu");
    }

    public void run() {
        final Task okAction;
        final Task cancelAction;
        final Task action = new LoadNameCommand(this);
        cancelAction =
            MainCanvas.cancelAction;
        okAction = action;
        final Task[] actions =
            new Task[]{okAction, cancelAction};
        MainCanvas.showDialog(Strings.getInstance().enterReceiverHint,
                              new String[]{Strings.getInstance().okLabel, Strings.getInstance().cancelLabel},
                              actions, 4);
    }

    public static void staticClinitSuperClone() {
        CalraRel.classLoaded("hu");
    }

    public static void staticSuperCleaningRoutine() {}
}
