/*
 * Copies the options screen's audioQualityItem choice into AppConfig.visible. Index 0 sets it
 * true, index 1 sets it false, and any other index leaves it unchanged. storeSettings later saves
 * the flag to slot 41.
 */
package unnamed;

import calrarel.CalraRel;

class ShadowListener implements Task {

    final OptionsScreen screen;

    static {
        CalraRel.classLoaded("tb");
    }

    ShadowListener(OptionsScreen optionsscreen) {
        screen = optionsscreen;
    }

    public void run() {
        switch (screen.audioQualityItem.getSelectedIndex()) {
            case 0:
                AppConfig.visible = true;
                break;
            case 1:
                AppConfig.visible = false;
                break;
        }
    }

    public static void staticClinitSuperClone() {
        CalraRel.classLoaded("tb");
    }

    public static void staticSuperCleaningRoutine() {}
}
