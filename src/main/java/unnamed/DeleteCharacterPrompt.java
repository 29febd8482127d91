/*
 * Builds the purchase-and-give dialog for the selected entry. The message is assembled from string
 * resources, the entry title and its price text, and the dialog's input is pre-filled with
 * CharacterSelectScreen.pendingName.
 */
package unnamed;

import calrarel.CalraRel;

class DeleteCharacterPrompt implements Task {
   final CharacterSelectScreen owner;
   
   static {
      CalraRel.classLoaded("ei");
   }
   
   DeleteCharacterPrompt(CharacterSelectScreen owner) {
      this.owner = owner;
   }
   
   public void run() {
      CacheEntry entry = (CacheEntry)this.owner.screenModel.getSelectedItem();
      // The actions are in the same order as the button labels: OK runs ConfirmDeleteAction with
      // the captured entry, and Cancel runs the shared cancel action.
      Task[] actions = new Task[]{new ConfirmDeleteAction(this, entry), MainCanvas.cancelAction};
      // entry.iconPath is the formatted amount with " Ken" that CharacterSelectScreen.addItems
      // set.
      MainCanvas.showDialog((new StringBuffer(String.valueOf(Strings.getInstance().buyItemQuestion))).append(" ").append(entry.getTitle()).append(", ").append(Strings.getInstance().lowerPriceLabel).append(": ").append(entry.iconPath).append(" ").append(Strings.getInstance().toNickText).toString(), new String[]{Strings.getInstance().okLabel, Strings.getInstance().cancelLabel}, actions, 4);
      // This is skipped after staticSuperCleaningRoutine has nulled the name.
      if(CharacterSelectScreen.pendingName != null) {
         MainCanvas.input.setText(CharacterSelectScreen.pendingName);
      }
   }
   
   public static void staticClinitSuperClone() {
      CalraRel.classLoaded("ei");
   }
   
   public static void staticSuperCleaningRoutine() {
   }
}
