/*
 * Sets MainCanvas.vibrateOn to true exactly when the first entry of the options screen's musicItem
 * list is selected. The value is persisted later, in slot 13, by storeSettings.
 */
package unnamed;

import calrarel.CalraRel;

class MusicListener implements Task {

    final OptionsScreen screen;

    static {
        CalraRel.classLoaded("su");
    }

    MusicListener(OptionsScreen optionsscreen) {
        screen = optionsscreen;
    }

    public void run() {
        MainCanvas.vibrateOn = screen.musicItem.getSelectedIndex() == 0;
    }

    public static void staticClinitSuperClone() {
        CalraRel.classLoaded("su");
    }

    public static void staticSuperCleaningRoutine() {}
}
