/*
 * Task that replaces the canvas overlay items with the bookmark, exit and logout commands held as
 * static fields of BaseScreen, then opens screen 13 at the player-menu default index.
 */
package unnamed;

import calrarel.CalraRel;

class BuildPlayerMenuAction implements Task {
 final GameCanvas canvas;
 
 BuildPlayerMenuAction(GameCanvas gamecanvas) {
  canvas = gamecanvas;
 }
 
 public void run() {
  canvas.clearOverlayItems();
  canvas.addOverlayItem (BaseScreen.bookmarkCommand);
  canvas.addOverlayItem (BaseScreen.exitCommand);
  canvas.addOverlayItem (BaseScreen.logoutCommand);
  canvas.openRightScreen (13, GameCanvas.getPlayerMenuDefaultIndex(canvas));
 }
 
 static {
  CalraRel.classLoaded("jz");
 }
 public static void staticClinitSuperClone() {
  CalraRel.classLoaded("jz");
 }
 public static void staticSuperCleaningRoutine() {
 }
}
