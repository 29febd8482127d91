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
      CacheEntry entry = (CacheEntry)this.owner.listView.getSelectedItem();
      Task[] actions = new Task[]{new ConfirmDeleteAction(this, entry), MainCanvas.closeDialogTask};
      MainCanvas.showChoiceDialog((new StringBuffer(String.valueOf(Strings.getInstance().deletePromptStart))).append(" ").append(entry.getLabel()).append(", ").append(Strings.getInstance().detailLabel).append(": ").append(entry.subtitle).append(" ").append(Strings.getInstance().deletePromptEnd).toString(), new String[]{Strings.getInstance().okLabel, Strings.getInstance().cancelLabel}, actions, 4);
      if(CharacterSelectScreen.pendingName != null) {
         MainCanvas.dialogInput.setText(CharacterSelectScreen.pendingName);
      }
   }
   
   public static void staticClinitSuperClone() {
      CalraRel.classLoaded("ei");
   }
   
   public static void staticSuperCleaningRoutine() {
   }
}
