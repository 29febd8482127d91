/*
 * A task that asks MainCanvas to reset everything and then closes the dialog, in that order.
 */
package unnamed;

import calrarel.CalraRel;

class ResetRefreshAction implements Task {
   final GameEventHandler handler;

   ResetRefreshAction(GameEventHandler handler) {
      this.handler = handler;
   }

   public void run() {
      MainCanvas.resetAll();
      MainCanvas.closeDialog();
   }

   static {
      CalraRel.classLoaded("xr");
   }

   public static void staticClinitSuperClone() {
      CalraRel.classLoaded("xr");
   }

   public static void staticSuperCleaningRoutine() {
   }
}
