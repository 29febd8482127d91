package unnamed;

import calrarel.CalraRel;

class ConfirmDialogTask implements Action {
   static {
      CalraRel.classLoaded("tm");
   }

   public void run() {
      if(ChatSession.locked) {
         Action[] actions = new Action[]{new SendPacket1204Task(this), GameController.backTask};
         GameController.showChoice(Localizer.getStrings().confirmPrompt, 
            new String[]{Localizer.getStrings().yes, Localizer.getStrings().no}, 
            actions, 1);
      } else {
         GameController.openLogin(null);
      }
   }

   public static void staticClinitSuperClone() {
      CalraRel.classLoaded("tm");
   }

   public static void staticSuperCleaningRoutine() {
   }
}
