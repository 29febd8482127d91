/*
 * Opens the selected entry by showing the waiting indicator and looking up its media id. It also
 * records the entry's key, media id, category name and title in shared statics for the next
 * screen.
 */
package unnamed;

import calrarel.CalraRel;

class SelectCharacterAction implements Task {
   final CharacterSelectScreen owner;
   
   static {
      CalraRel.classLoaded("ek");
   }
   
   SelectCharacterAction(CharacterSelectScreen owner) {
      this.owner = owner;
   }
   
   public void run() {
      MainCanvas.showWaiting();
      CacheEntry entry = (CacheEntry)this.owner.screenModel.getSelectedItem();
      AppConfig.vibrateOn = true;
      ServerSession.getInstance().sendLookupById(entry.mediaId);
      // These values replace the tag and parsed name that positionCursor stored for the same
      // selection.
      CaptureScreen.fileName = entry.key;
      CaptureScreen.timestamp = entry.mediaId;
      MenuScreen2.title2 = this.owner.screenModel.getCategory().getName();
      CaptureScreen.label = entry.getTitle();
   }
   
   public static void staticClinitSuperClone() {
      CalraRel.classLoaded("ek");
   }
   
   public static void staticSuperCleaningRoutine() {
   }
}
