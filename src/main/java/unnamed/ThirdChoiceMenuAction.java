package unnamed;

import calrarel.CalraRel;

class ThirdChoiceMenuAction
        implements Task {

    static {
        CalraRel.classLoaded("wa");
    }

    public void run() {
        Task[] actions = {
                new ThirdChoiceConfirmAction(this),
                MainCanvas.cancelAction
        };

        MainCanvas.showDialog(Strings.getInstance().enterReceiverHint,
                new String[]{Strings.getInstance().okLabel, Strings.getInstance().cancelLabel}, actions, 4);
    }

    public static void staticClinitSuperClone() {
        CalraRel.classLoaded("wa");
    }

    public static void staticSuperCleaningRoutine() {
    }
}
