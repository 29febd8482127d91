package unnamed;

import calrarel.CalraRel;

class SecondChoiceMenuAction
        implements Task {

    static {
        CalraRel.classLoaded("vx");
    }

    public void run() {
        Task[] actions = {
                new SecondChoiceConfirmAction(this),
                MainCanvas.cancelAction
        };

        MainCanvas.showDialog(Strings.getInstance().enterReceiverHint,
                new String[]{Strings.getInstance().okLabel, Strings.getInstance().cancelLabel}, actions, 4);
    }

    public static void staticClinitSuperClone() {
        CalraRel.classLoaded("vx");
    }

    public static void staticSuperCleaningRoutine() {
    }
}
