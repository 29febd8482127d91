/*
 * Closes all MainCanvas alerts, then clears the shared alertBox's enabled flag, so the flag is
 * cleared after the close has run.
 */
package unnamed;

import calrarel.CalraRel;

class DisableAlertAction implements Task {
    final ContactListScreen owner;

    static {
        CalraRel.classLoaded("ph");
    }
    
    DisableAlertAction(ContactListScreen owner) {
        this.owner = owner;
    }

    public void run() {
        MainCanvas.closeAlerts();
        MainCanvas.alertBox.enabled = false;
    }

    public static void staticClinitSuperClone() {
        CalraRel.classLoaded("ph");
    }

    public static void staticSuperCleaningRoutine() {}
}
