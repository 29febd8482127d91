/*
 * Unlock-button task for the SettingsStore.promptUpgrade dialog: it closes the dialog and passes
 * "UNLOCK" and a fixed number to MainCanvas.sendSms, with UnlockConfirmAction as the task to run
 * after.
 */
package unnamed;

import calrarel.CalraRel;

class UnlockAction implements Task {
   final SettingsStore settings;

   UnlockAction(SettingsStore settings) {
      this.settings = settings;
   }

   public void run() {
      MainCanvas.closeDialog();
      MainCanvas.sendSms("UNLOCK", String.valueOf(8731), new UnlockConfirmAction(this));
   }

   static {
      CalraRel.classLoaded("xw");
   }

   public static void staticClinitSuperClone() {
      CalraRel.classLoaded("xw");
   }

   public static void staticSuperCleaningRoutine() {
   }
}
