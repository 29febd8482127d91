package unnamed;

import calrarel.CalraRel;

class OpenMainMenuTask implements Action {
   final MainScreen screen;

   static {
      CalraRel.classLoaded("um");
   }

   OpenMainMenuTask(MainScreen screen) {
      this.screen = screen;
   }

   public void run() {
      String[] buttons = new String[]{Localizer.getStrings().yes, Localizer.getStrings().cancel};
      Action[] actions = new Action[]{new SaveSettingsTask(this), GameController.backTask};
      GameController.showChoice(Localizer.getStrings().buildMenuTitle, buttons, actions, 1);
   }

   public static void staticClinitSuperClone() {
      CalraRel.classLoaded("um");
   }

   public static void staticSuperCleaningRoutine() {
   }
}
