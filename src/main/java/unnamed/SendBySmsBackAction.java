package unnamed;

import calrarel.CalraRel;

class SendBySmsBackAction implements Task {
   final ShowOptionsTask owner;

   static {
      CalraRel.classLoaded("ui");
   }

   SendBySmsBackAction(ShowOptionsTask owner) {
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
