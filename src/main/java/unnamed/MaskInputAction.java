/*
 * Turns on masking of the shared MainCanvas input field and requests a redraw. UnmaskInputAction
 * sets the same flag back to false.
 */
package unnamed;

import calrarel.CalraRel;

class MaskInputAction
implements Task {
    final MenuScreen owner;

    static {
        CalraRel.classLoaded("lu");
    }

    MaskInputAction(MenuScreen owner) {
        this.owner = owner;
    }

    @Override
    public void run() {
        MainCanvas.input.masked = true;
        MainCanvas.redraw();
    }

    // Repeats the static initialiser.
    public static void staticClinitSuperClone() {
        CalraRel.classLoaded("lu");
    }

    // No static state to release.
    public static void staticSuperCleaningRoutine() {
    }
}
