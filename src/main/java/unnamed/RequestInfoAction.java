/*
 * Task that, only for a contact whose provider is 0, shows the waiting indicator and asks the
 * server session for a download by contact name; other providers do nothing.
 */
package unnamed;

import calrarel.CalraRel;

class RequestInfoAction implements Task {
 final GameCanvas canvas;
 
 RequestInfoAction(GameCanvas gamecanvas) {
  canvas = gamecanvas;
 }
 
 public void run() {
  if (canvas.contact.getProvider() == 0) {
   MainCanvas.showWaiting();
   ServerSession.getInstance().requestDownloadPlain (canvas
								   .contact
								   .getName());
  }
 }
 
 static {
  CalraRel.classLoaded("kg");
 }
 public static void staticClinitSuperClone() {
  CalraRel.classLoaded("kg");
 }
 public static void staticSuperCleaningRoutine() {
 }
}
