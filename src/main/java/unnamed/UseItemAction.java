/*
 * OK action of the result dialog. It claims the won item: the local ten-egg bonus is added to the
 * egg counter and saved on the device, and any other code is sent back to the server.
 */
package unnamed;

import calrarel.CalraRel;

class UseItemAction implements Task {
   final TreasureGameScreen owner;
   
   static {
      CalraRel.classLoaded("ev");
   }
   
   UseItemAction(TreasureGameScreen owner) {
      this.owner = owner;
   }
   
   public void run() {
      MainCanvas.closeDialog();
      // itemCode must be non-null here. setResult stores it, and it stays set until the next pick
      // or close clears it.
      if(!TreasureGameScreen.getItemCode(this.owner).equals("e")) {
         MainCanvas.showWaiting();
         // The second argument is "1" when the primary menu item is checked and "0" otherwise.
         ServerSession.getInstance().sendPushAck(TreasureGameScreen.getItemCode(this.owner), (MenuScreen.primaryItem.checked ? "1" : "0"));
      } else {
         // The bonus goes straight onto the counter and is saved at once, with no round trip to
         // the server.
         MainCanvas.eggCount += 10;
         SettingsStore.getInstance().saveStoredCount();
         MainCanvas.showToast("+10");
      }
   }
   
   public static void staticClinitSuperClone() {
      CalraRel.classLoaded("ev");
   }
   
   public static void staticSuperCleaningRoutine() {
   }
}
