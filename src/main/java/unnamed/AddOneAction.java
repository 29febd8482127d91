/*
 * Dialog action that closes the dialog, adds one egg to the shared counter in MainCanvas, persists
 * the new count and shows a "+1" toast.
 */
package unnamed;

import calrarel.CalraRel;

class AddOneAction implements Task {
   final TreasureGameScreen owner;
   
   static {
      CalraRel.classLoaded("eu");
   }
   
   AddOneAction(TreasureGameScreen owner) {
      this.owner = owner;
   }
   
   public void run() {
      MainCanvas.closeDialog();
      MainCanvas.eggCount++;
      // The count is saved right after the increment, so the stored value matches the one in
      // memory.
      SettingsStore.getInstance().saveStoredCount();
      MainCanvas.showToast("+1");
   }
   
   public static void staticClinitSuperClone() {
      CalraRel.classLoaded("eu");
   }
   
   public static void staticSuperCleaningRoutine() {
   }
}
