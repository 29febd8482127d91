package unnamed;

import calrarel.CalraRel;

class ShowExitTask implements Action {
   static {
      CalraRel.classLoaded("uk");
   }

   public void run() {
      String[] buttons = new String[]{Localizer.getStrings().confirm, Localizer.getStrings().back};
      Action[] actions = new Action[]{new ConfirmAction(this), GameController.backTask};
      GameController.showChoice(Localizer.getStrings().exitTitle, buttons, actions, 1);
   }

   public static void staticClinitSuperClone() {
      CalraRel.classLoaded("uk");
   }

   public static void staticSuperCleaningRoutine() {
   }
}
