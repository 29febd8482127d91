/*
 * Task that rebuilds the owner's overlay menu with only AppConfig's help and exit commands, in
 * that order, and opens it at x 13 with -1 as height.
 */
package unnamed;

import calrarel.CalraRel;

class RefreshRoomAction implements Task {
   final MainMenuScreen3 owner;

   static {
      CalraRel.classLoaded("ra");
   }

   RefreshRoomAction( MainMenuScreen3 owner) {
         this.owner = owner;
  }
   public void run() {
	   owner.clearOverlayItems();
	   owner.addOverlayItem( AppConfig.getHelpCommand() );
	   owner.addOverlayItem( AppConfig.getExitCommand() );
	   owner.openRightScreen( 13, -1 );
   }

   public static void staticClinitSuperClone() {
      CalraRel.classLoaded("ra");
   }

   public static void staticSuperCleaningRoutine() {}
}
