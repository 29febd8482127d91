/*
 * Copies the options screen's enable5MinMsgItem choice into AppConfig.allowChat. Index 0 sets it
 * true, index 1 sets it false, and any other index leaves it unchanged. storeSettings later saves
 * the flag to slot 47.
 */
package unnamed;

import calrarel.CalraRel;

class VolumeListener implements Task {

    final OptionsScreen screen;

    static {
        CalraRel.classLoaded("sn");
    }

    VolumeListener(OptionsScreen optionsscreen) {
        screen = optionsscreen;
    }

    public void run() {
        switch (screen.enable5MinMsgItem.getSelectedIndex()) {
            case 0:
                AppConfig.allowChat = true;
                break;
            case 1:
                AppConfig.allowChat = false;
                break;
        }
    }

    public static void staticClinitSuperClone() {
        CalraRel.classLoaded("sn");
    }

    public static void staticSuperCleaningRoutine() {}
}
