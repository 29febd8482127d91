package unnamed;

import calrarel.CalraRel;

class ConfirmLogoutTask implements Action {
   final ShowLoginDialogTask owner;

   static {
      CalraRel.classLoaded("tv");
   }

   ConfirmLogoutTask(ShowLoginDialogTask owner) {
      this.owner = owner;
   }

   public void run() {
      GameController.showWait();
      GameController.hideWait();
      FileManager.getInstance().rememberRecent(ClientSession.timestamp);
   }

   public static void staticClinitSuperClone() {
      CalraRel.classLoaded("tv");
   }

   public static void staticSuperCleaningRoutine() {
   }
}
