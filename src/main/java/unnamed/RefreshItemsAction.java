/*
 * Fills the game screen's overlay with the shared help and exit items, then opens it on the right.
 * It is the same as the list version but without the extra help item.
 */
package unnamed;

import calrarel.CalraRel;

class RefreshItemsAction implements Task {
   final TreasureGameScreen owner;
   
   static {
      CalraRel.classLoaded("er");
   }
   
   RefreshItemsAction(TreasureGameScreen owner) {
      this.owner = owner;
   }
   
   public void run() {
      // Clearing first keeps repeated openings from stacking duplicate items.
      this.owner.clearOverlayItems();
      this.owner.addOverlayItem(AppConfig.getHelpCommand());
      this.owner.addOverlayItem(AppConfig.getExitCommand());
      this.owner.openRightScreen(13, -1);
   }
   
   public static void staticClinitSuperClone() {
      CalraRel.classLoaded("er");
   }
   
   public static void staticSuperCleaningRoutine() {
   }
}
