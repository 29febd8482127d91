/*
 * Reset task offered only for the active row. If the selected CacheEntry is at -8, it is set to -9
 * locally and its timestamp is passed to MainCanvas.resetLevel. Unlike ActivateLevelAction, it
 * neither shows the waiting indicator nor hides the menu.
 */
package unnamed;

import calrarel.CalraRel;

class ResetLevelAction implements Task {
   final LevelSelectScreen owner;

   public static void staticClinitSuperClone() {
      CalraRel.classLoaded("dw");
   }

   public static void staticSuperCleaningRoutine() {
   }

   static {
      CalraRel.classLoaded("dw");
   }

   ResetLevelAction(LevelSelectScreen owner) { this.owner = owner; }

   public void run() {
      CacheEntry entry = (CacheEntry)this.owner.screenModel.getSelectedItem();
      if(entry.getLevel() == -8) {
         entry.setLevel(-9);
         MainCanvas.resetLevel(entry.timestamp);
      }
   }
}
