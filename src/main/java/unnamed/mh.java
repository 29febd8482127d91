package unnamed;

import calrarel.CalraRel;

class mh
implements Task {
    final mr owner;

    static {
        CalraRel.classLoaded("mh");
    }

    mh(mr owner) {
        this.owner = owner;
    }

    @Override
    public void perform() {
        MainCanvas.refreshScreen();
        MainCanvas.showWaitScreen();
        ServerSession.getInstance().sendDeleteById(Long.parseLong(mr.getOwner(this.owner).menu.getSelectedEntry().getId()));
        if (MainCanvas.authListener != null) {
            MainCanvas.authListener.onAuthResult(mr.getOwner(this.owner).menu.getSelectedEntry().getId(), mr.getOwner(this.owner).menu.getSelectedItem().getName());
        }
        MainCanvas.refreshScreen();
    }

    // Repeats the static initialiser.
    public static void staticClinitSuperClone() {
        CalraRel.classLoaded("mh");
    }

    // No static state to release.
    public static void staticSuperCleaningRoutine() {
    }
}
