package unnamed;

import calrarel.CalraRel;

class SendChatTask implements Action {
   final ShowAlertDialogTask owner;

   static {
      CalraRel.classLoaded("tx");
   }

   SendChatTask(ShowAlertDialogTask owner) {
      this.owner = owner;
   }

   public void run() {
      if(GameController.inputBox.getText() != null && GameController.inputBox.getText().length() > 0) {
         GameController.showWait();
         GameController.hideWait();
         FileManager.getInstance().sendText(GameController.inputBox.getText(), ClientSession.timestamp);
      }

   }

   public static void staticClinitSuperClone() {
      CalraRel.classLoaded("tx");
   }

   public static void staticSuperCleaningRoutine() {
   }
}
