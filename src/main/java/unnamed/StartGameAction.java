/*
 * Help item of MainMenuScreen, created disabled. It clears the overlay, adds AppConfig's help and
 * exit commands, and opens the right panel with 13 and -1, the same steps RestartAction takes with
 * one command fewer.
 */
package unnamed;

import calrarel.CalraRel;

class StartGameAction implements Task {
   final MainMenuScreen owner;

   public static void staticClinitSuperClone() {
      CalraRel.classLoaded("dn");
   }

   public static void staticSuperCleaningRoutine() {
   }

   static {
      CalraRel.classLoaded("dn");
   }

   StartGameAction(MainMenuScreen owner) { this.owner = owner; }

   public void run() {
      this.owner.clearOverlayItems();
      this.owner.addOverlayItem(AppConfig.getHelpCommand());
      this.owner.addOverlayItem(AppConfig.getExitCommand());
      this.owner.openRightScreen(13, -1);
   }
}
