/*
 * Closes whatever dialog MainCanvas is currently showing.
 */
package unnamed;

import calrarel.CalraRel;

class CloseNoticeAction
implements Task {
    final MenuScreen owner;

    static {
        CalraRel.classLoaded("lv");
    }

    /**
     * The owner is only stored; run never reads it, so the action acts the same from any screen.
     */
    CloseNoticeAction(MenuScreen owner) {
        this.owner = owner;
    }

    @Override
    public void run() {
        MainCanvas.closeDialog();
    }

    // Repeats the static initialiser.
    public static void staticClinitSuperClone() {
        CalraRel.classLoaded("lv");
    }

    // No static state to release.
    public static void staticSuperCleaningRoutine() {
    }
}
