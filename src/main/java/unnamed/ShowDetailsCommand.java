package unnamed;

import calrarel.CalraRel;

class ShowDetailsCommand implements Task {
    final BaseScreen screen;

    static {
        CalraRel.classLoaded("ht");
    }

    ShowDetailsCommand(final BaseScreen screen) {
        this.screen = screen;
    }

    public void run() {
        final ContactGroup currentGroup = this.screen.screenModel.getCategory();
        final Task okAction;
        final Task cancelAction;
        final String[] options =
            new String[]{Strings.getInstance().sendLabel, Strings.getInstance().cancelLabel};
        final Task action = new ConfirmNamesCommand(this, currentGroup);
        cancelAction =
            MainCanvas.cancelAction;
        okAction = action;
        final Task[] actions =
            new Task[]{okAction, cancelAction};
        MainCanvas.showDialog(
            Strings.getInstance().chatToGroupLabel + " " + currentGroup.getName() + " " + Strings.getInstance().withMessageText,
            options,
            actions, 4);
    }

    public static void staticClinitSuperClone() {
        CalraRel.classLoaded("ht");
    }

    public static void staticSuperCleaningRoutine() {}
}
