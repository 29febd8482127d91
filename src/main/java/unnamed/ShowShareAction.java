/*
 * Menu action that opens the reading screen's share dialog; its Send choice runs ShareLinkAction
 * with the link suffix.
 */
package unnamed;

import calrarel.CalraRel;

class ShowShareAction implements Task {

   
   final ReadingScreen screen;

   static {
      CalraRel.classLoaded("fm");
   }

   ShowShareAction(ReadingScreen screen) {
      this.screen = screen;
   }

   public void run() {
      this.screen.showSharePopup();
   }

   public static void staticClinitSuperClone() {
      CalraRel.classLoaded("fm");
   }

   public static void staticSuperCleaningRoutine() {
   }
}
