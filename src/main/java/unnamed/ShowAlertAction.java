/*
 * Task that shows a please-wait status and then asks the server session to remove the canvas
 * contact, identified by its name rather than its ident.
 */
package unnamed;

import calrarel.CalraRel;

class ShowAlertAction implements Task {
 final GameCanvas canvas;
 
 ShowAlertAction(GameCanvas gamecanvas) {
  canvas = gamecanvas;
 }
 
 public void run() {
  MainCanvas.showStatus(Strings.getInstance().pleaseWaitText);
  ServerSession.getInstance().sendRemoveContact (canvas
							       .contact
							       .getName());
 }
 
 static {
  CalraRel.classLoaded("ko");
 }
 public static void staticClinitSuperClone() {
  CalraRel.classLoaded("ko");
 }
 public static void staticSuperCleaningRoutine() {
 }
}
