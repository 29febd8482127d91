/*
 * Menu task tied to a main menu screen: running it asks that owning screen to show its welcome
 * dialog and changes nothing else.
 */
package unnamed;

import calrarel.CalraRel;

class CloseScreenAction implements Task {
    final MainMenuScreen2 owner;

    static { CalraRel.classLoaded("om"); }
    CloseScreenAction(final MainMenuScreen2 _owner) {
        owner = _owner;
    }

    public void run() {
        owner.showWelcomeDialog();
    }

    public static void staticClinitSuperClone() { CalraRel.classLoaded("om"); }

    public static void staticSuperCleaningRoutine() {
    }
}
