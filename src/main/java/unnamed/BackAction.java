/*
 * Task bound to an AccountScreen; running it calls MainCanvas.goBack, and the class reports a
 * fixed tag to CalraRel when it loads.
 */
package unnamed;

import calrarel.CalraRel;

class BackAction implements Task {
    final AccountScreen owner;

    BackAction(AccountScreen owner) {
        this.owner = owner;
    }

    public void run() {
        MainCanvas.goBack();
    }

    static {
        CalraRel.classLoaded("nm");
    }

    /**
     * Repeats the same class-load report as the static initializer, with the same tag.
     */
    public static void staticClinitSuperClone() {
        CalraRel.classLoaded("nm");
    }

    public static void staticSuperCleaningRoutine() {}
}
