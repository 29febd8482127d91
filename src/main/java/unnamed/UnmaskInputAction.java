/*
 * Turns off masking of the shared MainCanvas input and redraws. This undoes MaskInputAction, which
 * sets the same flag true.
 */
package unnamed;

import calrarel.CalraRel;

class UnmaskInputAction
implements Task {
    final MenuScreen owner;

    static {
        CalraRel.classLoaded("lt");
    }

    UnmaskInputAction(MenuScreen owner) {
        this.owner = owner;
    }

    @Override
    public void run() {
        MainCanvas.input.masked = false;
        MainCanvas.redraw();
    }

    // Repeats the static initialiser.
    public static void staticClinitSuperClone() {
        CalraRel.classLoaded("lt");
    }

    // No static state to release.
    public static void staticSuperCleaningRoutine() {
    }
}
