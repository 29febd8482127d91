/*
 * Sets MainCanvas.soundOn to true exactly when the first entry of the options screen's soundItem
 * list is selected. storeSettings later persists it to slot 12.
 */
package unnamed;

import calrarel.CalraRel;

class SoundListener implements Task {

    final OptionsScreen screen;

    static {
        CalraRel.classLoaded("sk");
    }

    SoundListener(OptionsScreen optionsscreen) {
        screen = optionsscreen;
    }

    public void run() {
        MainCanvas.soundOn = screen.soundItem.getSelectedIndex() == 0;
    }

    public static void staticClinitSuperClone() {
        CalraRel.classLoaded("sk");
    }

    public static void staticSuperCleaningRoutine() {}
}
