package unnamed;

import calrarel.CalraRel;

class OpenTradeTask implements Action {
   static {
      CalraRel.classLoaded("uf");
   }

   public void run() {
      if(GameController.contactInfo.selection.getSelected() == null) {
         GameController.showMessage(Localizer.getStrings().selectFirst);
      } else {
         Action[] actions = new Action[]{new ConfirmTradeTask(this), GameController.backTask};
         String[] buttons = new String[]{Localizer.getStrings().ok, Localizer.getStrings().cancel};
         GameController.showChoice(Localizer.getStrings().tradeTitle, buttons, actions, 10);
      }

   }

   public static void staticClinitSuperClone() {
      CalraRel.classLoaded("uf");
   }

   public static void staticSuperCleaningRoutine() {
   }
}
