/*
 * Help action for the list screen that shows the waiting indicator and asks the server session to
 * open a fixed help path.
 */
package unnamed;

import calrarel.CalraRel;

class KenHelpAction implements Task {
   static {
      CalraRel.classLoaded("eg");
   }
   
   public void run() {
      MainCanvas.showWaiting();
      ServerSession.getInstance().sendOpenUrl("ola/help/2010/07/olaken2");
   }
   
   public static void staticClinitSuperClone() {
      CalraRel.classLoaded("eg");
   }
   
   public static void staticSuperCleaningRoutine() {
   }
}
