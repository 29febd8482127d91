/*
 * Task that shows the waiting indicator, sets read flag 1 on the server for the contact's ident,
 * records reply 1 on the canvas, then closes the menus and the dialog.
 */
package unnamed;

import calrarel.CalraRel;

class SendCommandOneAction implements Task {
 final GameCanvas canvas;
 
 SendCommandOneAction(GameCanvas gamecanvas) {
  canvas = gamecanvas;
 }
 
 public void run() {
  MainCanvas.showWaiting();
  ServerSession.getInstance().setFlagRead (canvas.contact.getIdent(), (short) 1);
  canvas.setReply ((short) 1);
  canvas.closeMenus();
  MainCanvas.closeDialog();
 }
 
 static {
  CalraRel.classLoaded("jo");
 }
 public static void staticClinitSuperClone() {
  CalraRel.classLoaded("jo");
 }
 public static void staticSuperCleaningRoutine() {
 }
}
