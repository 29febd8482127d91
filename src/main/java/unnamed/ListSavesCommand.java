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
            ServerSession.getInstance().sendGroupMembers(MainCanvas.currentChat.contact.confId, number, (short)0);
            for (int i = number.length - 1; i >= 0; --i) {
                GameCanvas.getChatScreen(MainCanvas.currentChat).addMessage(Strings.getInstance().justInviteText + " " + number[i] + " " + Strings.getInstance().toConferenceText, 6, "");
            }
            this.screen.screenModel.markDirty();
            MainCanvas.refreshList();
            return;
        }
        MainCanvas.showMessage(Strings.getInstance().markBuddiesToInviteError);
    }

    public static void staticClinitSuperClone() {
        CalraRel.classLoaded("ie");
    }

    public static void staticSuperCleaningRoutine() {}
}
