package unnamed;

import calrarel.CalraRel;

class ListSavesCommand implements Task {
    final BaseScreen screen;

    static {
        CalraRel.classLoaded("ie");
    }

    ListSavesCommand(final BaseScreen screen) {
        this.screen = screen;
    }

    public void run() {
        final String[] number = MainCanvas.getSelectedNames();
        if (number != null) {
            MainCanvas.showProgress();
            ServerSession.getInstance().sendGroupMessage(MainCanvas.currentScreen.contact.number, number, (short)0);
            for (int i = number.length - 1; i >= 0; --i) {
                MainCanvas.currentScreen.getChatView().addMessage(Strings.getInstance().sendPrefix + " " + number[i] + " " + Strings.getInstance().sendSuffix, 6, "");
            }
            this.screen.listView.model.reload();
            MainCanvas.refreshList();
            return;
        }
        MainCanvas.showMessage(Strings.getInstance().noNamesMessage);
    }

    public static void staticClinitSuperClone() {
        CalraRel.classLoaded("ie");
    }

    public static void staticSuperCleaningRoutine() {}
}
