package unnamed;

import calrarel.CalraRel;

class UnlikeMediaAction implements Task {
   static {
      CalraRel.classLoaded("ue");
   }

   public void run() {
      if(CaptureScreen.fileName != null) {
         ServerSession.getInstance().sendDeleteNote(CaptureScreen.fileName);
      }

   }

   public static void staticClinitSuperClone() {
      CalraRel.classLoaded("ue");
   }

   public static void staticSuperCleaningRoutine() {
   }
}
