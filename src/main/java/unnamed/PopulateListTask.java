package unnamed;

import calrarel.CalraRel;

class PopulateListTask implements Task {
   final MenuScreen2 owner;

   static {
      CalraRel.classLoaded("to");
   }

   PopulateListTask(MenuScreen2 owner) {
      this.owner = owner;
   }

   public void run() {
      this.owner.clearOverlayItems();

      for(int i = 0; i < MainCanvas.extraItems.length; ++i) {
         this.owner.addOverlayItem(MainCanvas.extraItems[i]);
      }

      this.owner.openRightScreen(13, MenuScreen2.getFirstRowY(this.owner));
   }

   public static void staticClinitSuperClone() {
      CalraRel.classLoaded("to");
   }

   public static void staticSuperCleaningRoutine() {
   }
}
