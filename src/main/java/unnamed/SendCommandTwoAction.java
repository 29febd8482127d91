/*
 * Follows the same sequence as SendCommandOneAction but with value 2: waiting indicator, server
 * read flag 2 for the contact's ident, canvas reply 2, then the menus and dialog are closed.
 */
package unnamed;

import calrarel.CalraRel;

class SendCommandTwoAction implements Task {
 final GameCanvas canvas;
 
 SendCommandTwoAction(GameCanvas gamecanvas) {
  canvas = gamecanvas;
 }
 
 public void run() {
  MainCanvas.showWaiting();
  ServerSession.getInstance().setFlagRead (canvas.contact.getIdent(), (short) 2);
  canvas.setReply ((short) 2);
  canvas.closeMenus();
  MainCanvas.closeDialog();
 }
 
 static {
  CalraRel.classLoaded("jp");
 }
 public static void staticClinitSuperClone() {
  CalraRel.classLoaded("jp");
 }
 public static void staticSuperCleaningRoutine() {
 }
}
