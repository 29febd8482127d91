/*
 * Back action for the list screen, which returns to the previous screen through MainCanvas.goBack.
 */
package unnamed;

import calrarel.CalraRel;

class ShowInfoAction implements Task {
   final CharacterSelectScreen owner;
   
   static {
      CalraRel.classLoaded("en");
   }
   
   ShowInfoAction(CharacterSelectScreen owner) {
      this.owner = owner;
   }
   
   public void run() {
      MainCanvas.goBack();
   }
   
   public static void staticClinitSuperClone() {
      CalraRel.classLoaded("en");
   }
   
   public static void staticSuperCleaningRoutine() {
   }
}
