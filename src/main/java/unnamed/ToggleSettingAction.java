/*
 * Task owned by an AccountLoginAction that closes the current dialog and then hides that login
 * action's screen, reached through AccountLoginAction.getScreen.
 */
package unnamed;

import calrarel.CalraRel;

class ToggleSettingAction implements Task {
    final AccountLoginAction owner;

    ToggleSettingAction(AccountLoginAction owner) {
        this.owner = owner;
    }

    public void run() {
        MainCanvas.closeDialog();
        AccountLoginAction.getScreen(this.owner).hide();
    }

    static {
        CalraRel.classLoaded("nr");
    }

    public static void staticClinitSuperClone() {
        CalraRel.classLoaded("nr");
    }

    public static void staticSuperCleaningRoutine() {}
}
