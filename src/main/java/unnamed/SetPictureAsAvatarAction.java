package unnamed;

import calrarel.CalraRel;

class SetPictureAsAvatarAction implements Task {
   static {
      CalraRel.classLoaded("tl");
   }

   public void run() {
      MainCanvas.showWaiting();
      ServerSession.getInstance().sendText(CaptureScreen.fileName, (short)0);
   }

   public static void staticClinitSuperClone() {
      CalraRel.classLoaded("tl");
   }

   public static void staticSuperCleaningRoutine() {
   }
}
