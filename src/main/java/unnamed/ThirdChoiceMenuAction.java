package unnamed;

import calrarel.CalraRel;

class ThirdChoiceMenuAction
        implements Task {

    static {
        CalraRel.classLoaded("wa");
    }

    public void execute() {
        Task[] actions = {
                new ThirdChoiceConfirmAction(this),
                MainCanvas.cancelTask
        };

        MainCanvas.showChoiceMenu(Strings.getInstance().choiceTitle,
                new String[]{Strings.getInstance().choiceOne, Strings.getInstance().choiceTwo}, actions, 4);
    }

    public static void staticClinitSuperClone() {
        CalraRel.classLoaded("wa");
    }

    public static void staticSuperCleaningRoutine() {
    }
}
