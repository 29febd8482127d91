/*
 * Task that shows the help screen through MainCanvas.showHelp; run does not use the owner it
 * holds.
 */
package unnamed;

import calrarel.CalraRel;

class ShowHelpAction2 implements Task {
   final MainMenuScreen3 owner;

   static {
      CalraRel.classLoaded("rm");
   }

   ShowHelpAction2( MainMenuScreen3 owner) {
         this.owner = owner;
  }
   public void run() {
		MainCanvas.showHelp();
  }

   public static void staticClinitSuperClone() {
      CalraRel.classLoaded("rm");
   }

   public static void staticSuperCleaningRoutine() {}
}
