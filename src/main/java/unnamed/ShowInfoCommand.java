package unnamed;

import calrarel.CalraRel;

class ShowInfoCommand implements Task {
    final BaseScreen screen;

    static {
        CalraRel.classLoaded("hw");
    }

    ShowInfoCommand(final BaseScreen screen) {
        this.screen = screen;
    }

    public void run() {
        final Task okAction;
        final Task cancelAction;
        final String[] options =
            new String[]{Strings.getInstance().sendLabel, Strings.getInstance().cancelLabel};
        final Task action = new CollectNamesCommand(this);
        cancelAction =
            MainCanvas.cancelAction;
        okAction = action;
        final Task[] actions =
            new Task[]{okAction, cancelAction};
        MainCanvas.showDialog(Strings.getInstance().sendToAllLabel + " " + Strings.getInstance().withMessageText,
                              options,
                              actions, 4);
    }

    public static void staticClinitSuperClone() {
        CalraRel.classLoaded("hw");
    }

    public static void staticSuperCleaningRoutine() {}
}
