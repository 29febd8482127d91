package unnamed;

import calrarel.CalraRel;

class mi
implements Task {
    final mf owner;

    static {
        CalraRel.classLoaded("mi");
    }

    mi(mf owner) {
        this.owner = owner;
    }

    @Override
    public void perform() {
        if (((CacheEntry)this.owner.menu.getSelectedEntry()).kind == 9) {
            MainCanvas.showWaitScreen();
            ServerSession.getInstance().sendText(CaptureScreen.selectedUser, (short)0);
        } else {
            MainCanvas.showMessage(Strings.getInstance().signalUnavailableMessage);
        }
    }

    // Repeats the static initialiser.
    public static void staticClinitSuperClone() {
        CalraRel.classLoaded("mi");
    }

    // No static state to release.
    public static void staticSuperCleaningRoutine() {
    }
}
