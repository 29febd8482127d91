package unnamed;

import calrarel.CalraRel;

class SendPacket1204Task implements Action {
   final ConfirmDialogTask owner;

   static {
      CalraRel.classLoaded("tn");
   }

   SendPacket1204Task(ConfirmDialogTask owner) {
      this.owner = owner;
   }

   public void run() {
      try {
         GameController.showWait();
         GameController.hideWait();
         Packet packet = new Packet();
         packet.setCode("1204");
         packet.route = packet.type;
         packet.setPayload(ChatSession.splashBytes);
         packet.urgent = true;
         RequestQueue.getInstance().put(packet);
         GameController.closeMenu();
         GameController.showMessage(Localizer.getStrings().messageSent);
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
