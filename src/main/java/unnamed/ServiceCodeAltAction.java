/*
 * Closes the open dialog before dialing, so the dialog is gone when MainCanvas.dialNumber starts.
 * It dials a second fixed string, not one taken from input.
 */
package unnamed;

import calrarel.CalraRel;

class ServiceCodeAltAction implements Task {
   final MainCanvas owner;

   static {
      CalraRel.classLoaded("aj");
   }

   ServiceCodeAltAction(MainCanvas owner) {
      this.owner = owner;
   }

   public void run() {
      MainCanvas.closeDialog();
      MainCanvas.dialNumber("1900555002");
   }

   public static void staticClinitSuperClone() {
      CalraRel.classLoaded("aj");
   }

   public static void staticSuperCleaningRoutine() {}
}
