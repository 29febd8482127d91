/*
 * Asks MainCanvas to reload the current screen; the stored owner is never used.
 */
package unnamed;

import calrarel.CalraRel;

class ReloadScreenAction
implements Task {
    final MenuScreen owner;

    static {
        CalraRel.classLoaded("lw");
    }

    ReloadScreenAction(MenuScreen owner) {
        this.owner = owner;
    }

    @Override
    public void run() {
        MainCanvas.reloadScreen();
    }

    // Repeats the static initialiser.
    public static void staticClinitSuperClone() {
        CalraRel.classLoaded("lw");
    }

    // No static state to release.
    public static void staticSuperCleaningRoutine() {
    }
}
