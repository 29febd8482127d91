package unnamed;

import calrarel.CalraRel;

class LikeMediaAction implements Task {
   static {
      CalraRel.classLoaded("tu");
   }

   public void run() {
      if(CaptureScreen.fileName != null) {
         ServerSession.getInstance().sendSaveNote(CaptureScreen.fileName);
      }

   }

   public static void staticClinitSuperClone() {
      CalraRel.classLoaded("tu");
   }

   public static void staticSuperCleaningRoutine() {
   }
}
