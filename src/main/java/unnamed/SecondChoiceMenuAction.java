package unnamed;

import calrarel.CalraRel;

class SecondChoiceMenuAction
        implements Task {

    static {
        CalraRel.classLoaded("vx");
    }

    public void execute() {
        Task[] actions = {
                new SecondChoiceConfirmAction(this),
                MainCanvas.cancelTask
        };

        MainCanvas.showChoiceMenu(Strings.getInstance().choiceTitle,
                new String[]{Strings.getInstance().choiceOne, Strings.getInstance().choiceTwo}, actions, 4);
    }

    public static void staticClinitSuperClone() {
        CalraRel.classLoaded("vx");
    }

    public static void staticSuperCleaningRoutine() {
    }
}
