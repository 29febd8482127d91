/*
 * Runs when the delete-all confirmation is accepted. It clears every stored pair, dismisses the
 * "bookmark" and null entries on the server session, and closes the dialog.
 */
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
      SettingsStore.getInstance().clearPairs();
      ServerSession.getInstance().dismissBookmark("bookmark");
      ServerSession.getInstance().dismissBookmark(null);
      MainCanvas.closeDialog();
   }

   public static void staticClinitSuperClone() {
      CalraRel.classLoaded("ey");
   }

   public static void staticSuperCleaningRoutine() {
   }
}
