package unnamed;

import calrarel.CalraRel;

class UnlockConfirmAction implements Task {
   final UnlockAction unlockAction;

   UnlockConfirmAction(UnlockAction unlockAction) {
      this.unlockAction = unlockAction;
   }

   public void execute() {
      SettingsStore.values[32] = "0";
      SettingsStore.values[31] = "";
      SettingsStore.getInstance().saveValues();
      MainCanvas.refreshMenu();
      MainCanvas.showMessage(Strings.getInstance().unlockedMessage);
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
