package unnamed;

import calrarel.CalraRel;

class DeleteSaveCommand implements Task {
    final BaseScreen screen;

    static {
        CalraRel.classLoaded("ia");
    }

    DeleteSaveCommand(final BaseScreen screen) {
        this.screen = screen;
    }

    public void run() {
        MainCanvas.showNotice(Strings.getInstance().deletedNotice);
        ServerSession.getInstance().sendRemoveContact(this.screen.menuContainer.getCurrent().getId());
    }

    public static void staticClinitSuperClone() {
        CalraRel.classLoaded("ia");
    }

    public static void staticSuperCleaningRoutine() {}
}
