/*
 * Passes the index chosen in the options screen's language list to Strings.setScreenMode, then
 * shows the restart-required message each time it runs. storeSettings saves the same index to slot
 * 16.
 */
package unnamed;

import calrarel.CalraRel;

class ScreenListener implements Task {

    final OptionsScreen screen;

    static {
        CalraRel.classLoaded("sx");
    }

    ScreenListener(OptionsScreen optionsscreen) {
        screen = optionsscreen;
    }

    public void run() {
        Strings.getInstance().setScreenMode(screen.screenSizeOption.getSelectedIndex());
        MainCanvas.showMessage(Strings.getInstance().restartRequiredText);
    }

    public static void staticClinitSuperClone() {
        CalraRel.classLoaded("sx");
    }

    public static void staticSuperCleaningRoutine() {}
}
