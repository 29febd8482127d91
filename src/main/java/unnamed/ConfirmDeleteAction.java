package unnamed;

import calrarel.CalraRel;

class ConfirmDeleteAction implements Task {
   final DeleteCharacterPrompt prompt;
   private final CacheEntry entry;
   
   static {
      CalraRel.classLoaded("ej");
   }
   
   ConfirmDeleteAction(DeleteCharacterPrompt prompt, CacheEntry entry) {
      this.prompt = prompt;
      this.entry = entry;
   }
   
   public void run() {
      if(MainCanvas.dialogInput.getText() != null && MainCanvas.dialogInput.getText().length() > 0) {
         MainCanvas.closeDialog();
         MainCanvas.showWaiting();
         ServerSession.getInstance().sendContactNotify(MainCanvas.dialogInput.getText(), this.entry.userId);
      }
   }
   
   public static void staticClinitSuperClone() {
      CalraRel.classLoaded("ej");
   }
   
   public static void staticSuperCleaningRoutine() {
   }
}
