/*
 * Builds the purchase confirmation dialog for the selected entry, showing its title and price
 * text.
 */
package unnamed;

import calrarel.CalraRel;

class RemoveCharacterPrompt implements Task {
   final CharacterSelectScreen owner;
   
   static {
      CalraRel.classLoaded("el");
   }
   
   RemoveCharacterPrompt(CharacterSelectScreen owner) {
      this.owner = owner;
   }
   
   public void run() {
      CacheEntry item = (CacheEntry)this.owner.screenModel.getSelectedItem();
      // The action array lines up with the labels: index 0 (buy) runs ConfirmRemoveAction with the
      // captured entry, and index 1 runs the shared cancel action.
      Task[] actions = new Task[2];
      actions[0] = new ConfirmRemoveAction(this, item);
      actions[1] = MainCanvas.cancelAction;
      // item.iconPath is the price text that CharacterSelectScreen.addItems set.
      MainCanvas.showDialog((new StringBuffer(String.valueOf(Strings.getInstance().buyItemQuestion))).append("(").append(item.getTitle()).append(") ").append(Strings.getInstance().lowerPriceLabel).append(" ").append(item.iconPath).toString(), new String[]{Strings.getInstance().buyLabel, Strings.getInstance().cancelLabel}, actions, 1);
   }
   
   public static void staticClinitSuperClone() {
      CalraRel.classLoaded("el");
   }
   
   public static void staticSuperCleaningRoutine() {
   }
}
