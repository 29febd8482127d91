package unnamed;

import calrarel.CalraRel;

class ReconnectTask implements Action {
   final MenuScreen owner;

   static {
      CalraRel.classLoaded("ty");
   }

   ReconnectTask(MenuScreen owner) {
      this.owner = owner;
   }

   public void run() {
      if(MenuScreen.userName != null) {
         GameController.setBusy(true);
         FileManager.getInstance().requestDownload(MenuScreen.userName, true, false);
      }

   }

   public static void staticClinitSuperClone() {
      CalraRel.classLoaded("ty");
   }

   public static void staticSuperCleaningRoutine() {
   }
}
