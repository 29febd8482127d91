package unnamed;

import calrarel.CalraRel;

class SendBySmsConfirmAction implements Task {
   final ShowOptionsTask owner;

   static {
      CalraRel.classLoaded("uj");
   }

   SendBySmsConfirmAction(ShowOptionsTask owner) {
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
