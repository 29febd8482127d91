/*
 * Back item of MainMenuScreen: while sound is off it turns sound on instead of leaving; otherwise
 * it opens MainCanvas.mainMenu. Either way closeDialog runs afterwards.
 */
package unnamed;

import calrarel.CalraRel;

class ToggleAction implements Task {
   final MainMenuScreen owner;

   public static void staticClinitSuperClone() {
      CalraRel.classLoaded("do");
   }

   public static void staticSuperCleaningRoutine() {
   }

   static {
      CalraRel.classLoaded("do");
   }

   ToggleAction(MainMenuScreen owner) { this.owner = owner; }

   public void run() {
      if(!MainCanvas.soundOn) {
         MainCanvas.setSoundOn(true);
      } else {
         MainCanvas.openScreen(MainCanvas.mainMenu, false);
      }

      MainCanvas.closeDialog();
   }
}
