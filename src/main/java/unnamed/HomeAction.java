/*
 * Shared menu action that shows the waiting indicator and sends a cancel request through the
 * server session.
 */
package unnamed;

import calrarel.CalraRel;

class HomeAction implements Task {
   static {
      CalraRel.classLoaded("ec");
   }
   
   public void run() {
      MainCanvas.showWaiting();
      ServerSession.getInstance().sendCancel();
   }
   
   public static void staticClinitSuperClone() {
      CalraRel.classLoaded("ec");
   }
   
   public static void staticSuperCleaningRoutine() {
   }
}
