/*
 * Undoes the options screen's changes to AppConfig.tries and to the color scheme, then reloads the
 * main canvas screen. It backs the screen's cancel menu entry.
 */
package unnamed;

import calrarel.CalraRel;

class BackListener implements Task {

    final OptionsScreen screen;

    static {
        CalraRel.classLoaded("st");
    }

    BackListener(OptionsScreen optionsscreen) {
        screen = optionsscreen;
    }

    public void run() {
        screen.revertSettings();
        MainCanvas.reloadScreen();
    }

    public static void staticClinitSuperClone() {
        CalraRel.classLoaded("st");
    }

    public static void staticSuperCleaningRoutine() {}
}
