package unnamed;

import calrarel.CalraRel;

class BuyItemConfirmAction implements Task {
   final ShowLoginDialogTask owner;

   static {
      CalraRel.classLoaded("tv");
   }

   BuyItemConfirmAction(ShowLoginDialogTask owner) {
      this.owner = owner;
   }

   public void run() {
      MainCanvas.closeDialog();
      MainCanvas.showWaiting();
      ServerSession.getInstance().sendCloseWithId(CaptureScreen.timestamp);
   }

   public static void staticClinitSuperClone() {
      CalraRel.classLoaded("tv");
   }

   public static void staticSuperCleaningRoutine() {
   }
}
