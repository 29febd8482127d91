/*
 * Copies the options screen's savePassItem choice into AppConfig.allowSearch. Index 0 sets it
 * true, index 1 sets it false, and any other index leaves it unchanged. storeSettings later saves
 * the flag to slot 48.
 */
package unnamed;

import calrarel.CalraRel;

class SpeedListener implements Task {

    final OptionsScreen screen;

    static {
        CalraRel.classLoaded("so");
    }

    SpeedListener(OptionsScreen optionsscreen) {
        screen = optionsscreen;
    }

    public void run() {
        switch (screen.savePassItem.getSelectedIndex()) {
            case 0:
                AppConfig.allowSearch = true;
                break;
            case 1:
                AppConfig.allowSearch = false;
                break;
        }
    }

    public static void staticClinitSuperClone() {
        CalraRel.classLoaded("so");
    }

    public static void staticSuperCleaningRoutine() {}
}
