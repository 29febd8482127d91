/*
 * Menu action that hands control to MainCanvas.openFeeds; the screen it keeps plays no part in the
 * call.
 */
package unnamed;

import calrarel.CalraRel;

class ShowFeedsAction implements Task {

   
   final ReadingScreen screen;

   static {
      CalraRel.classLoaded("fj");
   }

   ShowFeedsAction(ReadingScreen screen) {
      this.screen = screen;
   }

   public void run() {
      MainCanvas.openFeeds();
   }

   public static void staticClinitSuperClone() {
      CalraRel.classLoaded("fj");
   }

   public static void staticSuperCleaningRoutine() {
   }
}
