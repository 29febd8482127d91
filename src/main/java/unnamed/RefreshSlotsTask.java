package unnamed;

import calrarel.CalraRel;

class RefreshSlotsTask implements Action {
   final MenuScreen owner;

   static {
      CalraRel.classLoaded("ub");
   }

   RefreshSlotsTask(MenuScreen owner) {
      this.owner = owner;
   }

   public void run() {
      this.owner.clearMenu();
      this.owner.addItem(MenuScreen.buttonF);
      this.owner.addItem(MenuScreen.buttonG);
      this.owner.addItem(MenuScreen.buttonE);
      this.owner.addItemAt(13, -1);
   }

   public static void staticClinitSuperClone() {
      CalraRel.classLoaded("ub");
   }

   public static void staticSuperCleaningRoutine() {
   }
}
