package unnamed;

import calrarel.CalraRel;

class CloseOptionsTask implements Task {
   final ShowOptionsTask owner;

   static {
      CalraRel.classLoaded("uj");
   }

   CloseOptionsTask(ShowOptionsTask owner) {
      this.owner = owner;
   }

   public void run() {
      MainCanvas.closeDialog();
      MainCanvas.openSection((short)9);
   }

   public static void staticClinitSuperClone() {
      CalraRel.classLoaded("uj");
   }

   public static void staticSuperCleaningRoutine() {
   }
}
