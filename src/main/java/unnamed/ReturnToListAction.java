/*
 * Replaces the list screen's overlay with MainCanvas.extraItems and opens it at the height that
 * initCommands stored in commandY.
 */
package unnamed;

import calrarel.CalraRel;

class ReturnToListAction implements Task {
   final CharacterSelectScreen owner;
   
   static {
      CalraRel.classLoaded("ee");
   }
   
   ReturnToListAction(CharacterSelectScreen owner) {
      this.owner = owner;
   }
   
   public void run() {
      this.owner.overlayItems = null;
      
      // This action is created only when extraItems is non-null and non-empty, so the loop has an
      // array to read.
      for(int i = 0; i < MainCanvas.extraItems.length; ++i) {
         this.owner.addOverlayItem(MainCanvas.extraItems[i]);
      }
      
      // commandY places the overlay just above the trailing command items.
      this.owner.openRightScreen(13, this.owner.commandY);
   }
   
   public static void staticClinitSuperClone() {
      CalraRel.classLoaded("ee");
   }
   
   public static void staticSuperCleaningRoutine() {
   }
}
