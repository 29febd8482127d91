/*
 * Runs MainCanvas.startLoad(true) and then asks ServerSession to look up MainCanvas.pendingLoadId;
 * it reads neither the owner screen nor its selection.
 */
package unnamed;

import calrarel.CalraRel;

class LoadGameAction implements Task {
   final LevelSelectScreen owner;

   public static void staticClinitSuperClone() {
      CalraRel.classLoaded("dq");
   }

   public static void staticSuperCleaningRoutine() {
   }

   static {
      CalraRel.classLoaded("dq");
   }

   LoadGameAction(LevelSelectScreen owner) { this.owner = owner; }

   public void run() {
      MainCanvas.startLoad(true);
      ServerSession.getInstance().sendLookupById(MainCanvas.pendingLoadId);
   }
}
