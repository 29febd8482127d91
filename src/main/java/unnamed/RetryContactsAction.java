/*
 * Shared by the notice screen's retry button and retry menu entry. It shows the waiting indicator
 * and then sends the contacts request through the server session.
 */
package unnamed;

import calrarel.CalraRel;

class RetryContactsAction
implements Task {
    final NoticeScreen owner;

    static {
        CalraRel.classLoaded("mv");
    }

    RetryContactsAction(NoticeScreen owner) {
        this.owner = owner;
    }

    @Override
    public void run() {
        MainCanvas.showWaiting();
        ServerSession.getInstance().sendGetContacts();
    }

    // Repeats the static initialiser.
    public static void staticClinitSuperClone() {
        CalraRel.classLoaded("mv");
    }

    // No static state to release.
    public static void staticSuperCleaningRoutine() {
    }
}
