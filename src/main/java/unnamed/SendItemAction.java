/*
 * Task that sends the item at the chat screen's selectedIndex to the contact's ident and then
 * shows the sent-item message, with no confirmation dialog first.
 */
package unnamed;

import calrarel.CalraRel;

class SendItemAction implements Task {
 final GameCanvas canvas;
 
 SendItemAction(GameCanvas gamecanvas) {
  canvas = gamecanvas;
 }
 
 public void run() {
  ServerSession.getInstance().sendItem (canvas.contact.getIdent(),
						      GameCanvas.getChatScreen(canvas).selectedIndex);
  MainCanvas.showMessage(Strings.getInstance().sentItemToText);
 }
 
 static {
  CalraRel.classLoaded("jw");
 }
 public static void staticClinitSuperClone() {
  CalraRel.classLoaded("jw");
 }
 public static void staticSuperCleaningRoutine() {
 }
}
