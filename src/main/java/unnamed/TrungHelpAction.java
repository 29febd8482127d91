/*
 * Help action for the game screen. It shows the waiting indicator and asks the server session to
 * open a fixed help path.
 */
package unnamed;

import calrarel.CalraRel;

class TrungHelpAction implements Task {
   final TreasureGameScreen owner;
   
   static {
      CalraRel.classLoaded("ep");
   }
   
   TrungHelpAction(TreasureGameScreen owner) {
      this.owner = owner;
   }
   
   public void run() {
      MainCanvas.showWaiting();
      // The help path is a fixed relative path handed to sendOpenUrl unchanged.
      ServerSession.getInstance().sendOpenUrl("ola/help/2010/07/daptrung");
   }
   
   public static void staticClinitSuperClone() {
      CalraRel.classLoaded("ep");
   }
   
   public static void staticSuperCleaningRoutine() {
   }
}
