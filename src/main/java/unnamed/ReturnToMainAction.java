/*
 * Closes the dialog, marks the current screen for repaint, shows the main-menu text as a message,
 * and then asks ServerSession to send a refresh.
 */
package unnamed;

import calrarel.CalraRel;

class ReturnToMainAction implements Task {
   static {
      CalraRel.classLoaded("as");
   }

   public void run() {
      MainCanvas.closeDialog();
      MainCanvas.getCurrentScreen().markDirty();
      MainCanvas.showMessage(Strings.getInstance().mainMenuText);
      ServerSession.getInstance().sendRefresh();
   }

   public static void staticClinitSuperClone() {
      CalraRel.classLoaded("as");
   }

   public static void staticSuperCleaningRoutine() {}
}
