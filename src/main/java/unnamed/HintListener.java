/*
 * Sets AppConfig.autoLogin to true when the options screen's autoLoginItem has its first entry
 * selected, and to false for any other index. Unlike the two-case switches in the other listeners,
 * no index is left without an effect.
 */
package unnamed;

import calrarel.CalraRel;

class HintListener implements Task {

    final OptionsScreen screen;

    static {
        CalraRel.classLoaded("sz");
    }

    HintListener(OptionsScreen optionsscreen) {
        screen = optionsscreen;
    }

    public void run() {
        if (screen.autoLoginItem.getSelectedIndex() == 0) {
            AppConfig.autoLogin = true;
        } else {
            AppConfig.autoLogin = false;
        }
    }

    public static void staticClinitSuperClone() {
        CalraRel.classLoaded("sz");
    }

    public static void staticSuperCleaningRoutine() {}
}
