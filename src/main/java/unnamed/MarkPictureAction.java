package unnamed;

import calrarel.CalraRel;

class MarkPictureAction implements Task {
   final MenuScreen2 owner;

   static {
      CalraRel.classLoaded("tr");
   }

   MarkPictureAction(MenuScreen2 owner) {
      this.owner = owner;
   }

   public void run() {
      StringBuffer sb = new StringBuffer();
      sb.append("#\u001b");
      sb.append(CaptureScreen.fileName);
      sb.append("#");
      MainCanvas.markerPrefix = sb.toString();
   }

   public static void staticClinitSuperClone() {
      CalraRel.classLoaded("tr");
   }

   public static void staticSuperCleaningRoutine() {
   }
}
