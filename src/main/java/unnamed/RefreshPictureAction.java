package unnamed;

import calrarel.CalraRel;

class RefreshPictureAction implements Task {
   final MenuScreen2 owner;

   static {
      CalraRel.classLoaded("ty");
   }

   RefreshPictureAction(MenuScreen2 owner) {
      this.owner = owner;
   }

   public void run() {
      if(MenuScreen2.userName != null) {
         MainCanvas.setBusy(true);
         ServerSession.getInstance().requestDownload(MenuScreen2.userName, true, false);
      }

   }

   public static void staticClinitSuperClone() {
      CalraRel.classLoaded("ty");
   }

   public static void staticSuperCleaningRoutine() {
   }
}
