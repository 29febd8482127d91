/*
 * OK action of the purchase dialog. It sends the text typed in the dialog input to the server
 * session together with the media id of the entry it was built for.
 */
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
      // A null or empty input leaves the dialog open and sends nothing.
      if(MainCanvas.input.getText() != null && MainCanvas.input.getText().length() > 0) {
         // The dialog is closed before the waiting indicator is shown, so the indicator is not
         // drawn behind the dialog.
         MainCanvas.closeDialog();
         MainCanvas.showWaiting();
         ServerSession.getInstance().sendContactNotify(MainCanvas.input.getText(), this.entry.mediaId);
      }
   }
   
   public static void staticClinitSuperClone() {
      CalraRel.classLoaded("ej");
   }
   
   public static void staticSuperCleaningRoutine() {
   }
}
