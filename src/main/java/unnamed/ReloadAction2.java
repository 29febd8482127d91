/*
 * Task bound to an AccountScreen; running it calls MainCanvas.reload, and the class reports a
 * fixed tag to CalraRel when it loads.
 */
package unnamed;

import calrarel.CalraRel;

class ReloadAction2 implements Task {
    final AccountScreen owner;

    ReloadAction2(AccountScreen owner) {
        this.owner = owner;
    }

    public void run() {
        MainCanvas.reload();
    }

    static {
        CalraRel.classLoaded("nn");
    }

    public static void staticClinitSuperClone() {
        CalraRel.classLoaded("nn");
    }

    public static void staticSuperCleaningRoutine() {}
}
