package unnamed;

import calrarel.CalraRel;

class ShowOptionsTask implements Task {
   static {
      CalraRel.classLoaded("uh");
   }

   public void run() {
      CaptureScreen.confirming = true;
      String[] buttons = new String[]{Strings.getInstance().yesLabel, Strings.getInstance().backLabel};
      Task[] actions = new Task[]{new SendBySmsConfirmAction(this), new SendBySmsBackAction(this)};
      MainCanvas.showDialog(Strings.getInstance().smsCostQuestion, buttons, actions, 1);
   }

   public static void staticClinitSuperClone() {
      CalraRel.classLoaded("uh");
   }

   public static void staticSuperCleaningRoutine() {
   }
}
