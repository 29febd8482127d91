/*
 * Handles the game's single action button. The button's caption decides whether a press starts a
 * pick or resets the board. A pick runs only when the selected tile is unopened and idle, and a
 * reset runs only once no result popup is pending.
 */
package unnamed;

import calrarel.CalraRel;

class PlayAction implements Task {
   final TreasureGameScreen owner;
   
   static {
      CalraRel.classLoaded("et");
   }
   
   PlayAction(TreasureGameScreen owner) {
      this.owner = owner;
   }
   
   public void run() {
      // The caption reads startLabel until every column has been opened, when onUpdate switches it
      // to the replay caption.
      if(TreasureGameScreen.getActionButton(this.owner).caption.equals(Strings.getInstance().startLabel)) {
         // The very first press only shows the cost message and opens no tile.
         if(TreasureGameScreen.isFirstRun()) {
            TreasureGameScreen.setFirstRun(false);
            MainCanvas.showMessage((new StringBuffer(String.valueOf(Strings.getInstance().eggCostText))).append(" Ken").toString());
         } else if(TreasureGameScreen.getTileStates(this.owner)[TreasureGameScreen.getSelectedColumn(this.owner)] == 0 && TreasureGameScreen.getAnimTimer(this.owner) == 0) {
            TreasureGameScreen.setWaiting(this.owner, false);
            // The earlier result is cleared so that a reply from the server to checkUpdates can
            // fill it through setResult.
            TreasureGameScreen.setItemCode(this.owner, (String)null);
            TreasureGameScreen.setItemName(this.owner, (String)null);
            ServerSession.getInstance().checkUpdates();
            // Setting the timer to 1 starts the animation in onUpdate, which keeps looping until
            // setResult sets the waiting flag.
            TreasureGameScreen.setAnimTimer(this.owner, 1);
         }
      } else if(TreasureGameScreen.getResultDelay(this.owner) == 0) {
         TreasureGameScreen.resetBoardOf(this.owner);
         SettingsStore.getInstance().saveStoredCount();
         TreasureGameScreen.setOpenedCount(this.owner, 0);
         TreasureGameScreen.getActionButton(this.owner).caption = Strings.getInstance().startLabel;
      }
      
   }
   
   public static void staticClinitSuperClone() {
      CalraRel.classLoaded("et");
   }
   
   public static void staticSuperCleaningRoutine() {
   }
}
