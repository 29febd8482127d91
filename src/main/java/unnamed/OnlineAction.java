/*
 * Shows the waiting indicator and calls ServerSession.sendCancel; the level screen binds it to the
 * refresh-labelled item in its trailing menu.
 */
package unnamed;

import calrarel.CalraRel;

class OnlineAction implements Task {
   final LevelSelectScreen owner;

   public static void staticClinitSuperClone() {
      CalraRel.classLoaded("dt");
   }

   public static void staticSuperCleaningRoutine() {
   }

   static {
      CalraRel.classLoaded("dt");
   }

   OnlineAction(LevelSelectScreen owner) { this.owner = owner; }

   public void run() {
      MainCanvas.showWaiting();
      ServerSession.getInstance().sendCancel();
   }
}
