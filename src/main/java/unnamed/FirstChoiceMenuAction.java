package unnamed;

import calrarel.CalraRel;

class FirstChoiceMenuAction
        implements Task {

    static {
        CalraRel.classLoaded("vu");
    }

    public void run() {
        Task[] actions = {
                new FirstChoiceConfirmAction(this),
                MainCanvas.cancelAction
        };

        MainCanvas.showDialog(Strings.getInstance().enterReceiverHint,
                new String[]{Strings.getInstance().okLabel, Strings.getInstance().cancelLabel}, actions, 4);
    }

    public static void staticClinitSuperClone() {
        CalraRel.classLoaded("vu");
    }

    public static void staticSuperCleaningRoutine() {
    }
}
