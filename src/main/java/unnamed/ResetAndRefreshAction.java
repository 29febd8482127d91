/*
 * Task that shows the waiting indicator first and then asks the ServerSession singleton to send a
 * stop request.
 */
package unnamed;

import calrarel.CalraRel;

class ResetAndRefreshAction implements Task {
 final GameCanvas canvas;
 
 ResetAndRefreshAction(GameCanvas gamecanvas) {
  canvas = gamecanvas;
 }
 
 public void run() {
  MainCanvas.showWaiting();
  ServerSession.getInstance().sendStop();
 }
 
 static {
  CalraRel.classLoaded("jm");
 }
 public static void staticClinitSuperClone() {
  CalraRel.classLoaded("jm");
 }
 public static void staticSuperCleaningRoutine() {
 }
}
