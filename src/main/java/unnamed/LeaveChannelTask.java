package unnamed;

import calrarel.CalraRel;

class LeaveChannelTask implements Action {
   static {
      CalraRel.classLoaded("ue");
   }

   public void run() {
      if(ClientSession.fileName != null) {
         FileManager.getInstance().sendDeleteNote(ClientSession.fileName);
      }

   }

   public static void staticClinitSuperClone() {
      CalraRel.classLoaded("ue");
   }

   public static void staticSuperCleaningRoutine() {
   }
}
