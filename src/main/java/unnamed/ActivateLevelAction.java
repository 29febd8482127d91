/*
 * Menu task that makes the selected CacheEntry the active one (level -8) in its parent group. It
 * finds the parent group and makes sure some child holds -8. It then moves that mark from the
 * first -8 child to the selected entry, demoting the old one to -9, shows the waiting indicator
 * and passes the entry's timestamp to MainCanvas.mapKeyCode. The menu is hidden on every path,
 * including when the entry is already active.
 */
package unnamed;

import calrarel.CalraRel;

class ActivateLevelAction implements Task {
   final LevelSelectScreen owner;

   public static void staticClinitSuperClone() {
      CalraRel.classLoaded("dv");
   }

   public static void staticSuperCleaningRoutine() {
   }

   static {
      CalraRel.classLoaded("dv");
   }

   ActivateLevelAction(LevelSelectScreen owner) { this.owner = owner; }

   public void run() {
      CacheEntry entry = (CacheEntry)this.owner.screenModel.getSelectedItem();
      // An entry that is already active skips the swap and only hides the menu.
      if(entry.getLevel() != -8) {
         ContactGroup parent = this.owner.screenModel.findParentOf(entry);
         if(parent != null && parent.getChildren() != null) {
            boolean isOpened = false;

            int i;
            // Finds out whether any sibling already carries the active level.
            for(i = 0; i < parent.getChildren().length; ++i) {
               if(parent.getChildren()[i].getLevel() == -8) {
                  isOpened = true;
                  break;
               }
            }

            // if no child is active yet, mark the first one; an empty list is ignored
            try {
               if(!isOpened) {
                  parent.getChildren()[0].setLevel(-8);
               }
            } catch (Exception ex) {
            }

            // Only the first -8 child is demoted. Example: children at [-9, -8, -9] with the entry
            // third gives [-9, -9, -8]. If the entry was the only child set to -8 by the step
            // above, it is demoted and promoted again, so it ends up active.
            for(i = 0; i < parent.getChildren().length; ++i) {
               if(parent.getChildren()[i].getLevel() == -8) {
                  MainCanvas.hideMenu();
                  MainCanvas.showWaiting();
                  parent.getChildren()[i].setLevel(-9);
                  entry.setLevel(-8);
                  MainCanvas.mapKeyCode(entry.timestamp);
                  break;
               }
            }
         }
      }

      MainCanvas.hideMenu();
   }
}
