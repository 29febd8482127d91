package unnamed;

import calrarel.CalraRel;

class ShowInfoCommand implements Action {
    final BaseScreen screen;

    static {
        CalraRel.classLoaded("hw");
    }

    ShowInfoCommand(final BaseScreen screen) {
        this.screen = screen;
    }

    public void run() {
        final Action okAction;
        final Action cancelAction;
        final String[] options =
            new String[]{Strings.getInstance().actionLabel, Strings.getInstance().cancelLabel};
        final Action action = new CollectNamesCommand(this);
        cancelAction =
            MainCanvas.cancelAction;
        okAction = action;
        final Action[] actions =
            new Action[]{okAction, cancelAction};
        MainCanvas.showDialog(Strings.getInstance().sendToAllLabel + " " + Strings.getInstance().withMessageText,
                              options,
                              actions, 4);
    }

    public static void staticClinitSuperClone() {
        CalraRel.classLoaded("hw");
    }

    public static void staticSuperCleaningRoutine() {}
}
