/*
 * Only shows the restart-required message when the options screen's font list changes. The chosen
 * font itself is read from that list by storeSettings.
 */
package unnamed;

import calrarel.CalraRel;

class VibrationListener implements Task {

    final OptionsScreen screen;

    static {
        CalraRel.classLoaded("sv");
    }

    VibrationListener(OptionsScreen optionsscreen) {
        screen = optionsscreen;
    }

    public void run() {
        MainCanvas.showMessage(Strings.getInstance().restartRequiredText);
    }

    public static void staticClinitSuperClone() {
        CalraRel.classLoaded("sv");
    }

    public static void staticSuperCleaningRoutine() {}
}
