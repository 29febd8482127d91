package unnamed;

import calrarel.CalraRel;

class ViewWapAction implements Task {
   final MenuScreen2 owner;

   static {
      CalraRel.classLoaded("tq");
   }

   ViewWapAction(MenuScreen2 owner) {
      this.owner = owner;
   }

   public void run() {
      MainCanvas.openUrl(MenuScreen2.getCaption(this.owner));
   }

   public static void staticClinitSuperClone() {
      CalraRel.classLoaded("tq");
   }

   public static void staticSuperCleaningRoutine() {
   }
}
