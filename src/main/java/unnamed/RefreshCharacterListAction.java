/*
 * Fills the list screen's overlay with the shared help item, the list-specific help item and the
 * exit item, then opens it on the right.
 */
package unnamed;

import calrarel.CalraRel;

class RefreshCharacterListAction implements Task {
   final CharacterSelectScreen owner;
   
   static {
      CalraRel.classLoaded("ef");
   }
   
   RefreshCharacterListAction(CharacterSelectScreen owner) {
      this.owner = owner;
   }
   
   public void run() {
      // The overlay is cleared first, so opening it again does not duplicate the entries.
      this.owner.clearOverlayItems();
      this.owner.addOverlayItem(AppConfig.getHelpCommand());
      this.owner.addOverlayItem(CharacterSelectScreen.helpCommand2);
      this.owner.addOverlayItem(AppConfig.getExitCommand());
      this.owner.openRightScreen(13, -1);
   }
   
   public static void staticClinitSuperClone() {
      CalraRel.classLoaded("ef");
   }
   
   public static void staticSuperCleaningRoutine() {
   }
}
