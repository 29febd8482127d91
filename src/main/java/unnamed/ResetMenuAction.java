/*
 * Replaces the level screen's overlay with every item in MainCanvas.extraItems and opens it on the
 * right.
 */
package unnamed;

import calrarel.CalraRel;

class ResetMenuAction implements Task {
   final LevelSelectScreen owner;
   
   static {
      CalraRel.classLoaded("ea");
   }
   
   ResetMenuAction(LevelSelectScreen owner) {
      this.owner = owner;
   }
   
   public void run() {
      // The list is dropped rather than cleared, so the overlay holds only the extra items.
      this.owner.overlayItems = null;
      
      // The loop reads extraItems.length, so the array must be non-null when this runs.
      for(int i = 0; i < MainCanvas.extraItems.length; ++i) {
         this.owner.addOverlayItem(MainCanvas.extraItems[i]);
      }
      
      this.owner.openRightScreen(13, -1);
   }
   
   public static void staticClinitSuperClone() {
      CalraRel.classLoaded("ea");
   }
   
   public static void staticSuperCleaningRoutine() {
   }
}
