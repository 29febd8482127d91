/*
 * Copies the options screen's sendCamShortcutItem choice into AppConfig.showAds. Index 0 sets it
 * true, index 1 sets it false, and any other index leaves the flag as it was. storeSettings later
 * saves it to slot 49.
 */
package unnamed;

import calrarel.CalraRel;

class HapticListener implements Task {

    final OptionsScreen screen;

    static {
        CalraRel.classLoaded("sp");
    }

    HapticListener(OptionsScreen optionsscreen) {
        screen = optionsscreen;
    }

    public void run() {
        switch (screen.sendCamShortcutItem.getSelectedIndex()) {
            case 0:
                AppConfig.showAds = true;
                break;
            case 1:
                AppConfig.showAds = false;
                break;
        }
    }

    public static void staticClinitSuperClone() {
        CalraRel.classLoaded("sp");
    }

    public static void staticSuperCleaningRoutine() {}
}
