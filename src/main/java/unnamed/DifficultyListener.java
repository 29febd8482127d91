/*
 * Sets AppConfig.maxTries from the options screen's longPasswordItem list. Index 0 gives 0 and
 * every other index gives 1, which matches the two-entry list the screen builds and the 0/1 value
 * that storeSettings writes.
 */
package unnamed;

import calrarel.CalraRel;

class DifficultyListener implements Task {

    final OptionsScreen screen;

    static {
        CalraRel.classLoaded("sy");
    }

    DifficultyListener(OptionsScreen optionsscreen) {
        screen = optionsscreen;
    }

    public void run() {
        switch (screen.longPasswordItem.getSelectedIndex()) {
            case 0:
                AppConfig.maxTries = 0;
                break;
            default:
                AppConfig.maxTries = 1;
                break;
        }
    }

    public static void staticClinitSuperClone() {
        CalraRel.classLoaded("sy");
    }

    public static void staticSuperCleaningRoutine() {}
}
