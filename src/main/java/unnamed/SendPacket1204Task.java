package unnamed;

import calrarel.CalraRel;

class SendPacket1204Task implements Task {
   final ConfirmDialogTask owner;

   static {
      CalraRel.classLoaded("tn");
   }

   SendPacket1204Task(ConfirmDialogTask owner) {
      this.owner = owner;
   }

   public void run() {
      try {
         MainCanvas.closeDialog();
         MainCanvas.showWaiting();
         CacheEntry packet = new CacheEntry();
         packet.setKey("1204");
         packet.location = packet.key;
         packet.setData(AppConfig.splashBytes);
         packet.permanent = true;
         MediaRecordCache.getInstance().put(packet);
         MainCanvas.hideMenu();
         MainCanvas.showMessage(Strings.getInstance().changeLogoSuccessText);
      } catch (Exception e) {
         // failures are ignored
      }
   }

   public static void staticClinitSuperClone() {
      CalraRel.classLoaded("tn");
   }

   public static void staticSuperCleaningRoutine() {
   }
}
