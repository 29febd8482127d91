/*
 * Closes the dialog and marks the current screen dirty so it repaints. It shows no message and
 * sends no server request.
 */
package unnamed;

import calrarel.CalraRel;

class ShowMainMenuAction implements Task {
   static {
      CalraRel.classLoaded("ah");
   }

   public void run() {
      MainCanvas.closeDialog();
      MainCanvas.getCurrentScreen().markDirty();
   }

   public static void staticClinitSuperClone() {
      CalraRel.classLoaded("ah");
   }

   public static void staticSuperCleaningRoutine() {}
}
