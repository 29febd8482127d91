package unnamed;

import calrarel.CalraRel;

class OpenMainMenuTask implements Task {
   final MainScreen screen;

   static {
      CalraRel.classLoaded("um");
   }

   OpenMainMenuTask(MainScreen screen) {
      this.screen = screen;
   }

   public void run() {
      String[] buttons = new String[]{Strings.getInstance().yesLabel, Strings.getInstance().cancelLabel};
      Task[] actions = new Task[]{new SaveSettingsTask(this), MainCanvas.cancelAction};
      MainCanvas.showDialog(Strings.getInstance().closeYahooQuestion, buttons, actions, 1);
   }

   public static void staticClinitSuperClone() {
      CalraRel.classLoaded("um");
   }

   public static void staticSuperCleaningRoutine() {
   }
}
