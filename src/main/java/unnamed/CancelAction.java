/*
 * Menu task bound to one capture screen; running it calls returnToMenu(false), which releases the
 * camera player and goes back to the owner's tab without reloading the chat.
 */
package unnamed;

import calrarel.CalraRel;

class CancelAction
        implements Task {

    final CaptureScreen owner;

    static {
        CalraRel.classLoaded("il");
    }

    CancelAction(final CaptureScreen aOwner) {
        this.owner = aOwner;
    }

    public void run() {
        owner.returnToMenu(false);
    }

    public static void staticClinitSuperClone() {
        String cygnusSrcClass = "il";
        calrarel.
                CalraRel.classLoaded(cygnusSrcClass);
    }

    public static void staticSuperCleaningRoutine() {
    }
}
