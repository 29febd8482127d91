/*
 * Task that clears the overlay and shows just accept and decline commands on screen 13, with the
 * canvas's short-list default index preselected.
 */
package unnamed;

import calrarel.CalraRel;

class BuildShortListAction implements Task {
 final GameCanvas canvas;
 
 BuildShortListAction(GameCanvas gamecanvas) {
  canvas = gamecanvas;
 }
 
 public void run() {
  canvas.clearOverlayItems();
  canvas.addOverlayItem (GameCanvas.getAcceptCommand(canvas));
  canvas.addOverlayItem (GameCanvas.getDeclineCommand(canvas));
  canvas.openRightScreen (13, GameCanvas.getShortListDefaultIndex(canvas));
 }
 
 static {
  CalraRel.classLoaded("jq");
 }
 public static void staticClinitSuperClone() {
  CalraRel.classLoaded("jq");
 }
 public static void staticSuperCleaningRoutine() {
 }
}
