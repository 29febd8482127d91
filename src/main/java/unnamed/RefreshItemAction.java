package unnamed;

import calrarel.CalraRel;

class RefreshItemAction implements Task {
    final ConfirmActionDialog owner;

    static { CalraRel.classLoaded("op"); }
    RefreshItemAction(final ConfirmActionDialog _owner) {
        owner = _owner;
    }

    public void run() {
        ServerSession.getInstance().sendQuery(ConfirmActionDialog.getOwner(owner).displayName, null);
        MainCanvas.hideDialog();
    }

    public static void staticClinitSuperClone() { CalraRel.classLoaded("op"); }

    public static void staticSuperCleaningRoutine() {
    }
}
