package unnamed;

import calrarel.CalraRel;

class ShowOptionsTask implements Action {
   static {
      CalraRel.classLoaded("uh");
   }

   public void run() {
      ClientSession.confirming = true;
      String[] buttons = new String[]{Localizer.getStrings().yes, Localizer.getStrings().back};
      Action[] actions = new Action[]{new CloseOptionsTask(this), new CancelOptionTask(this)};
      GameController.showChoice(Localizer.getStrings().settingsTitle, buttons, actions, 1);
   }

   public static void staticClinitSuperClone() {
      CalraRel.classLoaded("uh");
   }

   public static void staticSuperCleaningRoutine() {
   }
}
