package unnamed;

import calrarel.CalraRel;

class SendChatTask implements Task {
   final ShowAlertDialogTask owner;

   static {
      CalraRel.classLoaded("tx");
   }

   SendChatTask(ShowAlertDialogTask owner) {
      this.owner = owner;
   }

   public void run() {
      if(MainCanvas.input.getText() != null && MainCanvas.input.getText().length() > 0) {
         MainCanvas.closeDialog();
         MainCanvas.showWaiting();
         ServerSession.getInstance().sendContactNotify(MainCanvas.input.getText(), CaptureScreen.timestamp);
      }

   }

   public static void staticClinitSuperClone() {
      CalraRel.classLoaded("tx");
   }

   public static void staticSuperCleaningRoutine() {
   }
}
