package unnamed;

import calrarel.CalraRel;

class ShowExitTask implements Task {
   static {
      CalraRel.classLoaded("uk");
   }

   public void run() {
      String[] buttons = new String[]{Strings.getInstance().okLabel, Strings.getInstance().backLabel};
      Task[] actions = new Task[]{new ConfirmAction(this), MainCanvas.cancelAction};
      MainCanvas.showDialog(Strings.getInstance().deleteMediaQuestion, buttons, actions, 1);
   }

   public static void staticClinitSuperClone() {
      CalraRel.classLoaded("uk");
   }

   public static void staticSuperCleaningRoutine() {
   }
}
