package unnamed;

import calrarel.CalraRel;

class ResetFlagTask implements Action {
   final MenuScreen owner;

   static {
      CalraRel.classLoaded("tp");
   }

   ResetFlagTask(MenuScreen owner) {
      this.owner = owner;
   }

   public void run() {
      ChatSession.hasUpdate = false;
      GameController.resetScreen();
   }

   public static void staticClinitSuperClone() {
      CalraRel.classLoaded("tp");
   }

   public static void staticSuperCleaningRoutine() {
   }
}
