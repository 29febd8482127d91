package unnamed;

import calrarel.CalraRel;

class CancelOptionTask implements Task {
   final ShowOptionsTask owner;

   static {
      CalraRel.classLoaded("ui");
   }

   CancelOptionTask(ShowOptionsTask owner) {
      this.owner = owner;
   }

   public void run() {
      MainCanvas.closeDialog();
   }

   public static void staticClinitSuperClone() {
      CalraRel.classLoaded("ui");
   }

   public static void staticSuperCleaningRoutine() {
   }
}
