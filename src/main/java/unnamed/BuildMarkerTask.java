package unnamed;

import calrarel.CalraRel;

class BuildMarkerTask implements Action {
   final MenuScreen owner;

   static {
      CalraRel.classLoaded("tr");
   }

   BuildMarkerTask(MenuScreen owner) {
      this.owner = owner;
   }

   public void run() {
      StringBuffer sb = new StringBuffer();
      sb.append("#\u001b");
      sb.append(ClientSession.fileName);
      sb.append("#");
      GameController.markerPrefix = sb.toString();
   }

   public static void staticClinitSuperClone() {
      CalraRel.classLoaded("tr");
   }

   public static void staticSuperCleaningRoutine() {
   }
}
