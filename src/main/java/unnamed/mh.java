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
    public void run() {
        MainCanvas.closeDialog();
        MainCanvas.showWaiting();
        ServerSession.getInstance().sendDeleteById(((CacheEntry) mr.getOwner(this.owner).screenModel.getSelectedItem()).mediaId);
        if (MainCanvas.authListener != null) {
            MainCanvas.authListener.onAuthResult(mr.getOwner(this.owner).screenModel.getSelectedItem().getName(), mr.getOwner(this.owner).screenModel.getSelectedItem().getName());
        }
        MainCanvas.closeDialog();
    }

    // Repeats the static initialiser.
    public static void staticClinitSuperClone() {
        CalraRel.classLoaded("mh");
    }

    // No static state to release.
    public static void staticSuperCleaningRoutine() {
    }
}
