/*
 * Runs when logout is confirmed. It caches the chat list labels and replaces the dialog with a
 * progress display. It records each screen's mode in settings slots 18 and 19 as "1" or "0", and
 * saves settings only if a slot changed. It then disconnects the push session, resets the session
 * and returns to the login screen in offline mode.
 */
package unnamed;

import calrarel.CalraRel;

class ConnectionStartAction implements Task {
    final ConfirmDialogAction owner;

    static { CalraRel.classLoaded("ol"); }
    ConnectionStartAction(final ConfirmDialogAction _owner) {
        owner = _owner;
    }

    public void run() {
        RecordCache.getInstance().cacheThreads(MainCanvas.chatList.panel.getLabels());
        MainCanvas.closeDialog();
        MainCanvas.showProgress();
        MainCanvas.retryCount = 0;
        boolean changed = false;
        // Mode 1 on the owning screen stores "1" in slot 18. Any other mode turns a stored "1"
        // into "0" and leaves other stored values as they are.
        if (ConfirmDialogAction.getOwner(owner).screenModel.getMode() == 1) {
            if (!SettingsStore.values[18].equals("1")) {
                SettingsStore.values[18] = "1";
                changed = true;
            }
        } else if (SettingsStore.values[18].equals("1")) {
            SettingsStore.values[18] = "0";
            changed = true;
        }
        // The secondary screen is optional, and any failure while reading its mode is swallowed so
        // that logout still completes.
        try {
            if (MainCanvas.secondaryScreen != null) {
                if (MainCanvas.secondaryScreen.getScreenModel().getMode() == 1) {
                    if (!SettingsStore.values[19].equals("1")) {
                        SettingsStore.values[19] = "1";
                        changed = true;
                    }
                } else if (SettingsStore.values[19].equals("1")) {
                    SettingsStore.values[19] = "0";
                    changed = true;
                }
            }
        }
        catch (Throwable t) {}
        // Skipping the save when both slots already matched avoids writing settings that did not
        // change.
        if (changed) {
            SettingsStore.getInstance().saveValues();
        }
        ServerSession.getInstance().disconnectPush((byte)0);
        MainCanvas.resetSession();
        MainCanvas.setOffline(true);
        MainCanvas.showLoginScreen();
    }

    public static void staticClinitSuperClone() { CalraRel.classLoaded("ol"); }

    public static void staticSuperCleaningRoutine() {
    }
}
