/*
 * Copies the choice in the options screen's remeberPassItem list into AppConfig.enabled. Index 0
 * sets it true, index 1 sets it false, and any other index leaves it unchanged. storeSettings
 * later writes the flag to slot 43.
 */
package unnamed;

import calrarel.CalraRel;

class AutoSaveListener implements Task {

    final OptionsScreen screen;

    static {
        CalraRel.classLoaded("sl");
    }

    AutoSaveListener(OptionsScreen optionsscreen) {
        screen = optionsscreen;
    }

    public void run() {
        switch (screen.remeberPassItem.getSelectedIndex()) {
            case 0:
                AppConfig.enabled = true;
                break;
            case 1:
                AppConfig.enabled = false;
                break;
        }
    }

    public static void staticClinitSuperClone() {
        CalraRel.classLoaded("sl");
    }

    public static void staticSuperCleaningRoutine() {}
}
