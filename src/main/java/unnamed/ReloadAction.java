/*
 * Resets navigation on the canvas and clears the server session's recent list. It also runs from
 * key 0 and from the home view's OK button.
 */
package unnamed;

import calrarel.CalraRel;

class ReloadAction implements Task {

   
   final ReadingScreen screen;

   static {
      CalraRel.classLoaded("fi");
   }

   ReloadAction(ReadingScreen screen) {
      this.screen = screen;
   }

   public void run() {
      MainCanvas.resetNavigation();
      ServerSession.getInstance().clearRecent();
   }

   public static void staticClinitSuperClone() {
      CalraRel.classLoaded("fi");
   }

   public static void staticSuperCleaningRoutine() {
   }
}
