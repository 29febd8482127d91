/*
 * Calls MainCanvas.showHelp. In the level screen's trailing menu it is listed only while saved
 * games exist.
 */
package unnamed;

import calrarel.CalraRel;

class ShowHelpAction implements Task {
   final LevelSelectScreen owner;

   public static void staticClinitSuperClone() {
      CalraRel.classLoaded("du");
   }

   public static void staticSuperCleaningRoutine() {
   }

   static {
      CalraRel.classLoaded("du");
   }

   ShowHelpAction(LevelSelectScreen owner) { this.owner = owner; }

   public void run() {
      MainCanvas.showHelp();
   }
}
