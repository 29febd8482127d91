/*
 * Maps the options screen's photoQualityItem selection onto AppConfig.tries. Indices 0, 1 and 2
 * copy straight across.
 */
package unnamed;

import calrarel.CalraRel;

class ColorListener implements Task {

    final OptionsScreen screen;

    static {
        CalraRel.classLoaded("ta");
    }

    ColorListener(OptionsScreen optionsscreen) {
        screen = optionsscreen;
    }

    public void run() {
        switch (screen.photoQualityItem.getSelectedIndex()) {
            case 0:
                AppConfig.tries = 0;
                break;
            case 1:
                AppConfig.tries = 1;
                break;
            case 2:
                AppConfig.tries = 2;
                break;
            // The list has four entries, so index 3 lands here, and any out-of-range index is also
            // clamped to 3.
            default:
                AppConfig.tries = 3;
                break;
        }
    }

    public static void staticClinitSuperClone() {
        CalraRel.classLoaded("ta");
    }

    public static void staticSuperCleaningRoutine() {}
}
