package unnamed;

import calrarel.CalraRel;

class LeaveRoomTask implements Action {
   static {
      CalraRel.classLoaded("tu");
   }

   public void run() {
      if(ClientSession.fileName != null) {
         FileManager.getInstance().sendSaveNote(ClientSession.fileName);
      }

   }

   public static void staticClinitSuperClone() {
      CalraRel.classLoaded("tu");
   }

   public static void staticSuperCleaningRoutine() {
   }
}
