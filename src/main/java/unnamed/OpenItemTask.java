package unnamed;

import calrarel.CalraRel;

class OpenItemTask implements Action {
   final Screen screen;
   private final Label[] items;
   private final int index;

   static {
      CalraRel.classLoaded("u");
   }

   OpenItemTask(Screen screen, Label[] items, int index) {
      this.screen = screen;
      this.items = items;
      this.index = index;
   }

   public void run() {
      GameController.openItem(this.items[this.index], GameController.getInstance(), true);
   }

   public static void staticClinitSuperClone() {
      CalraRel.classLoaded("u");
   }

   public static void staticSuperCleaningRoutine() {
   }
}
