/*
 * Task behind the list's more button. It shows progress, then requests entries beyond those
 * already loaded, using itemCount as the offset. For a read-only list it steps back in history;
 * otherwise it adds the list's name to history.
 */
package unnamed;

import calrarel.CalraRel;

class OpenItemAction implements Task {
    final ContactListScreen owner;

    static { CalraRel.classLoaded("oo"); }
    OpenItemAction(final ContactListScreen _owner) {
        owner = _owner;
    }

    public void run() {
        MainCanvas.showProgress();
        if (ContactListScreen.isReadOnly(owner)) {
            ServerSession.getInstance().goBack(owner.itemCount, false);
        } else {
            ServerSession.getInstance().addHistory(owner.displayName, owner.itemCount, false);
        }
    }

    public static void staticClinitSuperClone() { CalraRel.classLoaded("oo"); }

    public static void staticSuperCleaningRoutine() {
    }
}
