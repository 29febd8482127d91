/*
 * Yes-branch task of the sell dialog from SendScoreAction: it hides the menu and, for a row with a
 * non-zero price label, shows the waiting indicator and sends the row's timestamp through
 * ServerSession.sendLikeId.
 */
package unnamed;

import calrarel.CalraRel;

class ConfirmScoreAction implements Task {
   final SendScoreAction owner;
   private final CacheEntry selectedItem;

   public static void staticClinitSuperClone() {
      CalraRel.classLoaded("dy");
   }

   public static void staticSuperCleaningRoutine() {
   }

   static {
      CalraRel.classLoaded("dy");
   }

   ConfirmScoreAction(SendScoreAction owner, CacheEntry selectedItem) { this.owner = owner; this.selectedItem = selectedItem; }

   public void run() {
      MainCanvas.hideMenu();
      // Rows whose label is exactly "0 Ken" get no request, only the hidden menu.
      if(!this.selectedItem.iconPath.equals("0 Ken")) {
         MainCanvas.showWaiting();
         ServerSession.getInstance().sendLikeId(this.selectedItem.timestamp);
      }

   }
}
