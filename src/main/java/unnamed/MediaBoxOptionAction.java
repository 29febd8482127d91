/*
 * Replaces the owner screen's overlay menu with just the help and exit commands from AppConfig,
 * then opens it on the right side.
 */
package unnamed;

import calrarel.CalraRel;

class MediaBoxOptionAction
implements Task {
    final MediaBoxScreen owner;

    static {
        CalraRel.classLoaded("mj");
    }

    MediaBoxOptionAction(MediaBoxScreen owner) {
        this.owner = owner;
    }

    @Override
    public void run() {
        // Clearing first stops items from an earlier opening from piling up under the two new
        // ones.
        this.owner.clearOverlayItems();
        this.owner.addOverlayItem(AppConfig.getHelpCommand());
        this.owner.addOverlayItem(AppConfig.getExitCommand());
        this.owner.openRightScreen(13, -1);
    }

    // Repeats the static initialiser.
    public static void staticClinitSuperClone() {
        CalraRel.classLoaded("mj");
    }

    // No static state to release.
    public static void staticSuperCleaningRoutine() {
    }
}
