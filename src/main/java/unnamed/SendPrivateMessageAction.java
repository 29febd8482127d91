/*
 * Task that prepares the chat view, shows the waiting indicator, then asks the server session to
 * add history for the contact's ident, passing 0 and false.
 */
package unnamed;

import calrarel.CalraRel;

class SendPrivateMessageAction implements Task {
 final GameCanvas canvas;
 
 SendPrivateMessageAction(GameCanvas gamecanvas) {
  canvas = gamecanvas;
 }
 
 public void run() {
  MainCanvas.prepareChat();
  MainCanvas.showWaiting();
  ServerSession.getInstance().addHistory(canvas.contact.getIdent(), 0,
						      false);
 }
 
 static {
  CalraRel.classLoaded("jx");
 }
 public static void staticClinitSuperClone() {
  CalraRel.classLoaded("jx");
 }
 public static void staticSuperCleaningRoutine() {
 }
}
