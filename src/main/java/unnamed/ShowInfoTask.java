package unnamed;

import calrarel.CalraRel;

class ShowInfoTask implements Action {
   final MenuScreen owner;

   static {
      CalraRel.classLoaded("tq");
   }

   ShowInfoTask(MenuScreen owner) {
      this.owner = owner;
   }

   public void run() {
      GameController.openWapAsync(MenuScreen.getCaption(this.owner));
   }

   public static void staticClinitSuperClone() {
      CalraRel.classLoaded("tq");
   }

   public static void staticSuperCleaningRoutine() {
   }
}
