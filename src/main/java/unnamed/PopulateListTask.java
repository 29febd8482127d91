package unnamed;

import calrarel.CalraRel;

class PopulateListTask implements Action {
   final MenuScreen owner;

   static {
      CalraRel.classLoaded("to");
   }

   PopulateListTask(MenuScreen owner) {
      this.owner = owner;
   }

   public void run() {
      this.owner.clearMenu();

      for(int i = 0; i < GameController.rowItems.length; ++i) {
         this.owner.addItem(GameController.rowItems[i]);
      }

      this.owner.addItemAt(13, MenuScreen.getFirstRowY(this.owner));
   }

   public static void staticClinitSuperClone() {
      CalraRel.classLoaded("to");
   }

   public static void staticSuperCleaningRoutine() {
   }
}
