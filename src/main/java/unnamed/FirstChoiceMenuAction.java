package unnamed;

import calrarel.CalraRel;

class FirstChoiceMenuAction
        implements Task {

    static {
        CalraRel.classLoaded("vu");
    }

    public void execute() {
        Task[] actions = {
                new FirstChoiceConfirmAction(this),
                MainCanvas.cancelTask
        };

        MainCanvas.showChoiceMenu(Strings.getInstance().choiceTitle,
                new String[]{Strings.getInstance().choiceOne, Strings.getInstance().choiceTwo}, actions, 4);
    }

    public static void staticClinitSuperClone() {
        CalraRel.classLoaded("vu");
    }

    public static void staticSuperCleaningRoutine() {
    }
}
