/*
 * Opens help through MainCanvas.showHelp. The MediaBoxScreen owner is stored, but run does not use
 * it.
 */
package unnamed;

import calrarel.CalraRel;

class MediaBoxHelpAction
implements Task {
    final MediaBoxScreen owner;

    static {
        CalraRel.classLoaded("mp");
    }

    MediaBoxHelpAction(MediaBoxScreen owner) {
        this.owner = owner;
    }

    @Override
    public void run() {
        MainCanvas.showHelp();
    }

    // Repeats the static initialiser.
    public static void staticClinitSuperClone() {
        CalraRel.classLoaded("mp");
    }

    // No static state to release.
    public static void staticSuperCleaningRoutine() {
    }
}
