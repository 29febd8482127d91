/*
 * Menu action that shows the waiting indicator and asks the server session to apply a one-element
 * block list: the selected entry's media id, paired with a flag byte of 1.
 */
package unnamed;

import calrarel.CalraRel;

class ActivateCharacterAction implements Task {
   final CharacterSelectScreen owner;
   
   static {
      CalraRel.classLoaded("eh");
   }
   
   ActivateCharacterAction(CharacterSelectScreen owner) {
      this.owner = owner;
   }
   
   public void run() {
      MainCanvas.showWaiting();
      // The selected item must be a CacheEntry, because the cast fails otherwise.
      CacheEntry item = (CacheEntry)this.owner.screenModel.getSelectedItem();
      ServerSession.getInstance().sendBlockList(new long[]{item.mediaId}, new byte[]{1});
   }
   
   public static void staticClinitSuperClone() {
      CalraRel.classLoaded("eh");
   }
   
   public static void staticSuperCleaningRoutine() {
   }
}
