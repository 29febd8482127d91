/*
 * Refresh action that marks MainCanvas as busy and asks the server session to look up the current
 * user's own id, which reloads the list.
 */
package unnamed;

import calrarel.CalraRel;

class RefreshListAction implements Task {
   final CharacterSelectScreen owner;
   
   static {
      CalraRel.classLoaded("ed");
   }
   
   RefreshListAction(CharacterSelectScreen owner) {
      this.owner = owner;
   }
   
   public void run() {
      MainCanvas.setBusy(true);
      ServerSession.getInstance().sendLookupById(MainCanvas.myUserId);
   }
   
   public static void staticClinitSuperClone() {
      CalraRel.classLoaded("ed");
   }
   
   public static void staticSuperCleaningRoutine() {
   }
}
