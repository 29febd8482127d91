package unnamed;

import calrarel.CalraRel;

class ResetFlagTask implements Task {
   final MenuScreen2 owner;

   static {
      CalraRel.classLoaded("tp");
   }

   ResetFlagTask(MenuScreen2 owner) {
      this.owner = owner;
   }

   public void run() {
      AppConfig.hasUpdate = false;
      MainCanvas.closeDialog();
   }

   public static void staticClinitSuperClone() {
      CalraRel.classLoaded("tp");
   }

   public static void staticSuperCleaningRoutine() {
   }
}
