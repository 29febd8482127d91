/*
 * Sets MainCanvas.autoRefuseVip from the options screen's mirrorItem list, where index 0 means
 * true and index 1 means false. It saves the flag through SettingsStore straight away instead of
 * waiting for storeSettings. Any other index changes nothing and saves nothing.
 */
package unnamed;

import calrarel.CalraRel;

class MirrorListener implements Task {

    final OptionsScreen screen;

    static {
        CalraRel.classLoaded("sq");
    }

    MirrorListener(OptionsScreen optionsscreen) {
        screen = optionsscreen;
    }

    public void run() {
        switch (screen.mirrorItem.getSelectedIndex()) {
            case 0:
                MainCanvas.autoRefuseVip = true;
                SettingsStore.getInstance().saveFeatureFlag();
                break;
            case 1:
                MainCanvas.autoRefuseVip = false;
                SettingsStore.getInstance().saveFeatureFlag();
                break;
        }
    }

    public static void staticClinitSuperClone() {
        CalraRel.classLoaded("sq");
    }

    public static void staticSuperCleaningRoutine() {}
}
