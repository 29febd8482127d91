package unnamed;

import calrarel.CalraRel;

class ClearBookmarkAction implements Task {

   
   final ShowBookmarkMenuAction owner;

   static {
      CalraRel.classLoaded("ey");
   }

   ClearBookmarkAction(ShowBookmarkMenuAction owner) {
      this.owner = owner;
   }

   public void run() {
      Preferences.getInstance().clearPairs();
      ServerSession.getInstance().dismissBookmark("bookmark");
      ServerSession.getInstance().dismissBookmark(null);
      MainCanvas.closePopup();
   }

   public static void staticClinitSuperClone() {
      CalraRel.classLoaded("ey");
   }

   public static void staticSuperCleaningRoutine() {
   }
}
