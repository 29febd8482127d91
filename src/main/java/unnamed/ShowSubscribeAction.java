/*
 * Menu action that opens the dialog built by ReadingScreen.rotateDots; its Send choice runs
 * SubscribeAction2.
 */
package unnamed;

import calrarel.CalraRel;

class ShowSubscribeAction implements Task {

   
   final ReadingScreen screen;

   static {
      CalraRel.classLoaded("fl");
   }

   ShowSubscribeAction(ReadingScreen screen) {
      this.screen = screen;
   }

   public void run() {
      this.screen.rotateDots();
   }

   public static void staticClinitSuperClone() {
      CalraRel.classLoaded("fl");
   }

   public static void staticSuperCleaningRoutine() {
   }
}
