/*
 * Replaces the options screen's overlay items with the AppConfig help and exit commands, then
 * calls openRightScreen(13, -1). Clearing first keeps earlier overlay items from staying alongside
 * these two.
 */
package unnamed;

import calrarel.CalraRel;

class ResetListener implements Task {

    final OptionsScreen screen;

    static {
        CalraRel.classLoaded("ss");
    }

    ResetListener(OptionsScreen optionsscreen) {
        screen = optionsscreen;
    }

    public void run() {
        screen.clearOverlayItems();
        screen.addOverlayItem(AppConfig
                .getHelpCommand());
        screen.addOverlayItem(AppConfig
                .getExitCommand());
        screen.openRightScreen(13, -1);
    }

    public static void staticClinitSuperClone() {
        CalraRel.classLoaded("ss");
    }

    public static void staticSuperCleaningRoutine() {}
}
