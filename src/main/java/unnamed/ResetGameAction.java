/*
 * Close action for the game screen. It clears the screen's stored item code and then closes the
 * game through MainCanvas.
 */
package unnamed;

import calrarel.CalraRel;

class ResetGameAction implements Task {
   final TreasureGameScreen owner;
   
   static {
      CalraRel.classLoaded("es");
   }
   
   ResetGameAction(TreasureGameScreen owner) {
      this.owner = owner;
   }
   
   public void run() {
      // The code is cleared first, so no pending result is left stored on the screen.
      TreasureGameScreen.setItemCode(this.owner, (String)null);
      MainCanvas.closeGame();
   }
   
   public static void staticClinitSuperClone() {
      CalraRel.classLoaded("es");
   }
   
   public static void staticSuperCleaningRoutine() {
   }
}
