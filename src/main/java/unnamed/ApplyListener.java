/*
 * Saves the options screen's current choices through storeSettings and then reloads the main
 * canvas screen. It backs the screen's save menu entry.
 */
package unnamed;

import calrarel.CalraRel;

class ApplyListener implements Task {

    final OptionsScreen screen;

    static {
        CalraRel.classLoaded("sr");
    }

    ApplyListener(OptionsScreen optionsscreen) {
        screen = optionsscreen;
    }

    public void run() {
        screen.storeSettings();
        MainCanvas.reloadScreen();
    }

    public static void staticClinitSuperClone() {
        CalraRel.classLoaded("sr");
    }

    public static void staticSuperCleaningRoutine() {}
}
