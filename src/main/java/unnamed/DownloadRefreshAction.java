/*
 * A task that closes the dialog twice and then asks the ServerSession singleton to request a plain
 * download for the current user.
 */
package unnamed;

import calrarel.CalraRel;

class DownloadRefreshAction implements Task {
   final GameEventHandler handler;

   DownloadRefreshAction(GameEventHandler handler) {
      this.handler = handler;
   }

   public void run() {
      MainCanvas.closeDialog();
      MainCanvas.closeDialog();
      ServerSession.getInstance().requestDownloadPlain(MainCanvas.currentUser);
   }

   static {
      CalraRel.classLoaded("xp");
   }

   public static void staticClinitSuperClone() {
      CalraRel.classLoaded("xp");
   }

   public static void staticSuperCleaningRoutine() {
   }
}
