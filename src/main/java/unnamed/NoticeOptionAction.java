/*
 * Replaces the NoticeScreen's overlay menu with only the AppConfig help and exit commands and
 * opens it on the right.
 */
package unnamed;

import calrarel.CalraRel;

class NoticeOptionAction
implements Task {
    final NoticeScreen owner;

    static {
        CalraRel.classLoaded("mt");
    }

    NoticeOptionAction(NoticeScreen owner) {
        this.owner = owner;
    }

    @Override
    public void run() {
        // Clearing first keeps earlier overlay entries from staying alongside the two added here.
        this.owner.clearOverlayItems();
        this.owner.addOverlayItem(AppConfig.getHelpCommand());
        this.owner.addOverlayItem(AppConfig.getExitCommand());
        this.owner.openRightScreen(13, -1);
    }

    // Repeats the static initialiser.
    public static void staticClinitSuperClone() {
        CalraRel.classLoaded("mt");
    }

    // No static state to release.
    public static void staticSuperCleaningRoutine() {
    }
}
