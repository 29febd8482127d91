/*
 * Chat action for the game screen. It shows the waiting indicator and asks the server session to
 * add a history entry for "#daptrung" with 0 and true.
 */
package unnamed;

import calrarel.CalraRel;

class TrungChatAction implements Task {
   final TreasureGameScreen owner;
   
   static {
      CalraRel.classLoaded("eq");
   }
   
   TrungChatAction(TreasureGameScreen owner) {
      this.owner = owner;
   }
   
   public void run() {
      MainCanvas.showWaiting();
      // The arguments are fixed, so every press opens the same channel entry.
      ServerSession.getInstance().addHistory("#daptrung", 0, true);
   }
   
   public static void staticClinitSuperClone() {
      CalraRel.classLoaded("eq");
   }
   
   public static void staticSuperCleaningRoutine() {
   }
}
