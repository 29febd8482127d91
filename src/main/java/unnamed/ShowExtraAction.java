/*
 * Replaces the overlay with the help and exit commands and opens it. It passes -1 as the position,
 * where the other menu actions pass a height computed from itemHeight.
 */
package unnamed;

import calrarel.CalraRel;

class ShowExtraAction implements Task {

   
   final ReadingScreen screen;

   static {
      CalraRel.classLoaded("fd");
   }

   ShowExtraAction(ReadingScreen screen) {
      this.screen = screen;
   }

   public void run() {
      this.screen.clearOverlayItems();
      this.screen.addOverlayItem(AppConfig.getHelpCommand());
      this.screen.addOverlayItem(AppConfig.getExitCommand());
      this.screen.openRightScreen(13, -1);
   }

   public static void staticClinitSuperClone() {
      CalraRel.classLoaded("fd");
   }

   public static void staticSuperCleaningRoutine() {
   }
}
