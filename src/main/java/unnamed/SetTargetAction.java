/*
 * Task that, only for provider-0 contacts, opens the name dialog and then stores the contact's
 * ident in the static MenuScreen.playerName; other providers are ignored.
 */
package unnamed;

import calrarel.CalraRel;

class SetTargetAction implements Task {
 final GameCanvas canvas;
 
 SetTargetAction(GameCanvas gamecanvas) {
  canvas = gamecanvas;
 }
 
 public void run() {
  if (canvas.contact.getProvider() == 0) {
   MainCanvas.openNameDialog();
   MenuScreen.playerName = canvas.contact.getIdent();
  }
 }
 
 static {
  CalraRel.classLoaded("ke");
 }
 public static void staticClinitSuperClone() {
  CalraRel.classLoaded("ke");
 }
 public static void staticSuperCleaningRoutine() {
 }
}
