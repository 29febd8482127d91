/*
 * Delegates to MainCanvas.resumeGame. It serves as the back item of the level screen's trailing
 * menu and reads nothing from its owner.
 */
package unnamed;

import calrarel.CalraRel;

class ResumeAction implements Task {
   final LevelSelectScreen owner;

   public static void staticClinitSuperClone() {
      CalraRel.classLoaded("dr");
   }

   public static void staticSuperCleaningRoutine() {
   }

   static {
      CalraRel.classLoaded("dr");
   }

   ResumeAction(LevelSelectScreen owner) { this.owner = owner; }

   public void run() {
      MainCanvas.resumeGame();
   }
}
