/*
 * Closes the open dialog before dialing, so the dialog is gone when MainCanvas.dialNumber starts.
 * The number is a fixed string, not taken from input.
 */
package unnamed;

import calrarel.CalraRel;

class ServiceCodeAction implements Task {
   final MainCanvas owner;

   static {
      CalraRel.classLoaded("ai");
   }

   ServiceCodeAction(MainCanvas owner) {
      this.owner = owner;
   }

   public void run() {
      MainCanvas.closeDialog();
      MainCanvas.dialNumber("1900555001");
   }

   public static void staticClinitSuperClone() {
      CalraRel.classLoaded("ai");
   }

   public static void staticSuperCleaningRoutine() {}
}
