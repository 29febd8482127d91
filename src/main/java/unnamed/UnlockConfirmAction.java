/*
 * Follow-up task to UnlockAction that clears the expiry in slot 32 and the message in slot 31,
 * saves, refreshes the menu and shows a success message.
 */
package unnamed;

import calrarel.CalraRel;

class UnlockConfirmAction implements Task {
   final UnlockAction unlockAction;

   UnlockConfirmAction(UnlockAction unlockAction) {
      this.unlockAction = unlockAction;
   }

   public void run() {
      // With slot 32 at "0", promptUpgrade finds the expiry not after now and returns false.
      SettingsStore.values[32] = "0";
      SettingsStore.values[31] = "";
      SettingsStore.getInstance().saveValues();
      MainCanvas.refreshMenu();
      MainCanvas.showMessage(Strings.getInstance().unlockSuccessText);
   }

   static {
      CalraRel.classLoaded("xx");
   }

   public static void staticClinitSuperClone() {
      CalraRel.classLoaded("xx");
   }

   public static void staticSuperCleaningRoutine() {
   }
}
