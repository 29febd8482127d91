package unnamed;

import calrarel.CalraRel;

class SendWhisperTask implements Action {
   final InviteTask owner;

   static {
      CalraRel.classLoaded("ua");
   }

   SendWhisperTask(InviteTask owner) {
      this.owner = owner;
   }

   public void run() {
      if(StringUtil.trimSpaces(MainCanvas.input.getText()) != null && StringUtil.trimSpaces(MainCanvas.input.getText()).length() > 0) {
         MainCanvas.closeDialog();
         ServerSession.getInstance().showAlertWith(MainCanvas.input.getText());
      }

   }

   public static void staticClinitSuperClone() {
      CalraRel.classLoaded("ua");
   }

   public static void staticSuperCleaningRoutine() {
   }
}
