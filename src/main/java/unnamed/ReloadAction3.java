/*
 * Task behind the main menu reload item. Running it calls MainCanvas.reload and reads nothing from
 * its owning screen.
 */
package unnamed;

import calrarel.CalraRel;

class ReloadAction3 implements Task {
    final MainMenuScreen2 owner;

    static { CalraRel.classLoaded("oj"); }
    ReloadAction3(final MainMenuScreen2 _owner) {
        owner = _owner;
    }

    public void run() {
        MainCanvas.reload();
    }

    public static void staticClinitSuperClone() { CalraRel.classLoaded("oj"); }

    public static void staticSuperCleaningRoutine() {
    }
}
