/*
 * Turns MainCanvas.graphicEffect on when the first entry of the options screen's fontSelect list
 * is chosen and off otherwise. It also shows the graphic-effect hint message each time it runs.
 */
package unnamed;

import calrarel.CalraRel;

class FontListener implements Task {

    final OptionsScreen screen;

    static {
        CalraRel.classLoaded("sw");
    }

    FontListener(OptionsScreen optionsscreen) {
        screen = optionsscreen;
    }

    public void run() {
        MainCanvas.graphicEffect = (screen.fontSelect.getSelectedIndex() == 0);
        MainCanvas.showMessage(Strings.getInstance().graphicEffectHint);
    }

    public static void staticClinitSuperClone() {
        CalraRel.classLoaded("sw");
    }

    public static void staticSuperCleaningRoutine() {}
}
