/*
 * Task bound to an AccountScreen whose byte mode, fixed at construction, decides between ending
 * the MIDlet and minimizing the canvas.
 */
package unnamed;

import com.mg.ola.me.main.OlaMEMIDlet;

import calrarel.CalraRel;

class ExitAction2 implements Task {
    final AccountScreen owner;
    private final byte mode;

    ExitAction2(AccountScreen owner, byte mode) {
        this.owner = owner;
        this.mode = mode;
    }

    public void run() {
        // Mode 0 ends the MIDlet through notifyDestroyed; every other value, for example 1, only
        // minimizes.
        if(this.mode == 0) {
            OlaMEMIDlet.instance.notifyDestroyed();
        } else {
            MainCanvas.minimize();
        }

    }

    static {
        CalraRel.classLoaded("np");
    }

    public static void staticClinitSuperClone() {
        CalraRel.classLoaded("np");
    }

    public static void staticSuperCleaningRoutine() {}
}
