/*
 * A dialog-button task that closes the current dialog and then asks MainCanvas to apply the
 * account of the current user.
 */
package unnamed;

import calrarel.CalraRel;

class ApplyAccountAction implements Task {
   final GameEventHandler handler;

   ApplyAccountAction(GameEventHandler handler) {
      this.handler = handler;
   }

   public void run() {
      MainCanvas.closeDialog();
      MainCanvas.applyAccount(MainCanvas.currentUser);
   }

   static {
      CalraRel.classLoaded("xs");
   }

   public static void staticClinitSuperClone() {
      CalraRel.classLoaded("xs");
   }

   public static void staticSuperCleaningRoutine() {
   }
}
