/*
 * Task that asks the server session to remove the canvas contact by its ident, with no status
 * message; ShowAlertAction does the same by name.
 */
package unnamed;

import calrarel.CalraRel;

class ShowProfileAction implements Task {
 final GameCanvas canvas;
 
 ShowProfileAction(GameCanvas gamecanvas) {
  canvas = gamecanvas;
 }
 
 public void run() {
  ServerSession.getInstance().sendRemoveContact(canvas.contact.getIdent());
 }
 
 static {
  CalraRel.classLoaded("kf");
 }
 public static void staticClinitSuperClone() {
  CalraRel.classLoaded("kf");
 }
 public static void staticSuperCleaningRoutine() {
 }
}
