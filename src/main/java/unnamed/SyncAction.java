/*
 * A task that closes the dialog and then asks MainCanvas to sync now.
 */
package unnamed;

import calrarel.CalraRel;

class SyncAction implements Task {
   final GameEventHandler handler;

   SyncAction(GameEventHandler handler) {
      this.handler = handler;
   }

   public void run() {
      MainCanvas.closeDialog();
      MainCanvas.syncNow();
   }

   static {
      CalraRel.classLoaded("xt");
   }

   public static void staticClinitSuperClone() {
      CalraRel.classLoaded("xt");
   }

   public static void staticSuperCleaningRoutine() {
   }
}
