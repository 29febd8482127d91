/*
 * Opens the about screen through MainCanvas. The NoticeScreen owner is stored, but run never reads
 * it.
 */
package unnamed;

import calrarel.CalraRel;

class ShowAboutAction
implements Task {
    final NoticeScreen owner;

    static {
        CalraRel.classLoaded("mu");
    }

    ShowAboutAction(NoticeScreen owner) {
        this.owner = owner;
    }

    @Override
    public void run() {
        MainCanvas.showAbout();
    }

    // Repeats the static initialiser.
    public static void staticClinitSuperClone() {
        CalraRel.classLoaded("mu");
    }

    // No static state to release.
    public static void staticSuperCleaningRoutine() {
    }
}
