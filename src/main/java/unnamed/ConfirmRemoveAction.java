/*
 * Confirm action of the purchase dialog. It closes the dialog, shows the waiting indicator and
 * sends a close request carrying the media id of the entry it was built for.
 */
package unnamed;

import calrarel.CalraRel;

class ConfirmRemoveAction implements Task {
   final RemoveCharacterPrompt prompt;
   /**
    * The entry is captured when the prompt opens, so a later change of selection does not change
    * which id is sent.
    */
   private final CacheEntry entry;
   
   static {
      CalraRel.classLoaded("em");
   }
   
   ConfirmRemoveAction(RemoveCharacterPrompt prompt, CacheEntry entry) {
      this.prompt = prompt;
      this.entry = entry;
   }
   
   public void run() {
      MainCanvas.closeDialog();
      MainCanvas.showWaiting();
      ServerSession.getInstance().sendCloseWithId(this.entry.mediaId);
   }
   
   public static void staticClinitSuperClone() {
      CalraRel.classLoaded("em");
   }
   
   public static void staticSuperCleaningRoutine() {
   }
}
