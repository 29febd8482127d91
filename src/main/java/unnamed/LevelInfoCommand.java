package unnamed;

import calrarel.CalraRel;

class LevelInfoCommand implements Task {
    final BaseScreen screen;

    static {
        CalraRel.classLoaded("ho");
    }

    LevelInfoCommand(final BaseScreen screen) {
        this.screen = screen;
    }

    public void run() {
        MenuScreen.playerName = this.screen.screenModel.currentId();
        final Task okAction;
        final Task cancelAction;
        final String[] options =
            new String[]{Strings.getInstance().okLabel, Strings.getInstance().cancelLabel};
        final Task action =
            new SaveSlotCommand(this);
        cancelAction =
            MainCanvas.cancelAction;
        okAction = action;
        final Task[] actions =
            new Task[]{okAction, cancelAction};
        MainCanvas.showDialog(
            Strings.getInstance().setAliasForText + " " + MenuScreen.playerName,
            options,
            actions, 13);
        MainCanvas.input.setText(((ContactInfo)this.screen.screenModel.getSelectedItem()).getDisplayName());
    }

    public static void staticClinitSuperClone() {
        CalraRel.classLoaded("ho");
    }

    public static void staticSuperCleaningRoutine() {}
}
