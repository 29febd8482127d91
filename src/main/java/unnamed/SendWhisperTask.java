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
      if(StringUtil.trimSpaces(GameController.inputBox.getText()) != null && StringUtil.trimSpaces(GameController.inputBox.getText()).length() > 0) {
         GameController.showWait();
         FileManager.getInstance().showAlertWith(GameController.inputBox.getText());
      }

   }

   public static void staticClinitSuperClone() {
      CalraRel.classLoaded("ua");
   }

   public static void staticSuperCleaningRoutine() {
   }
}
