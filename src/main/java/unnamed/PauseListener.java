/*
 * Copies the options screen's autoConnectItem choice into AppConfig.ready. Index 0 sets it true,
 * index 1 sets it false, and any other index leaves it unchanged. storeSettings later saves the
 * flag to slot 44.
 */
package unnamed;

import calrarel.CalraRel;

class PauseListener implements Task {

    final OptionsScreen screen;

    static {
        CalraRel.classLoaded("sm");
    }

    PauseListener(OptionsScreen optionsscreen) {
        screen = optionsscreen;
    }

    public void run() {
        switch (screen.autoConnectItem.getSelectedIndex()) {
            case 0:
                AppConfig.ready = true;
                break;
            case 1:
                AppConfig.ready = false;
                break;
        }
    }

    public static void staticClinitSuperClone() {
        CalraRel.classLoaded("sm");
    }

    public static void staticSuperCleaningRoutine() {}
}
