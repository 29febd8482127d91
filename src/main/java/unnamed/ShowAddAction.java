/*
 * Menu action that opens the reading screen's save dialog; the dialog's Save choice runs
 * AddFeedAction.
 */
package unnamed;

import calrarel.CalraRel;

class ShowAddAction implements Task {

   
   final ReadingScreen screen;

   static {
      CalraRel.classLoaded("fn");
   }

   ShowAddAction(ReadingScreen screen) {
      this.screen = screen;
   }

   public void run() {
      this.screen.showAddPopup();
   }

   public static void staticClinitSuperClone() {
      CalraRel.classLoaded("fn");
   }

   public static void staticSuperCleaningRoutine() {
   }
}
