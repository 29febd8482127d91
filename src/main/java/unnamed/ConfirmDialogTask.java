package unnamed;

import calrarel.CalraRel;

class ConfirmDialogTask implements Task {
   static {
      CalraRel.classLoaded("tm");
   }

   public void run() {
      if(AppConfig.locked) {
         Task[] actions = new Task[]{new SendPacket1204Task(this), MainCanvas.cancelAction};
         MainCanvas.showDialog(Strings.getInstance().setAsLogoHint, 
            new String[]{Strings.getInstance().yesLabel, Strings.getInstance().noLabel}, 
            actions, 1);
      } else {
         MainCanvas.showLoginScreen();
      }
   }

   public static void staticClinitSuperClone() {
      CalraRel.classLoaded("tm");
   }

   public static void staticSuperCleaningRoutine() {
   }
}
