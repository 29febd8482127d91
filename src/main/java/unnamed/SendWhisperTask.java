package unnamed;

import calrarel.CalraRel;

class SendWhisperTask implements Task {
   final InviteTask owner;

   static {
      CalraRel.classLoaded("ua");
   }

   SendWhisperTask(InviteTask owner) {
      this.owner = owner;
   }

   public void run() {
      if(TextLayout.trimSpaces(MainCanvas.input.getText()) != null && TextLayout.trimSpaces(MainCanvas.input.getText()).length() > 0) {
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
