/*
 * Task that refills the canvas overlay with only the help and exit commands from AppConfig, then
 * opens screen 13, passing -1 where other menus pass a default index.
 */
package unnamed;

import calrarel.CalraRel;

class BuildHeaderMenuAction implements Task {
 final GameCanvas canvas;
 
 BuildHeaderMenuAction(GameCanvas gamecanvas) {
  canvas = gamecanvas;
 }
 
 public void run() {
  canvas.clearOverlayItems();
  canvas.addOverlayItem (AppConfig.getHelpCommand());
  canvas.addOverlayItem (AppConfig.getExitCommand());
  canvas.openRightScreen (13, -1);
 }
 
 static {
  CalraRel.classLoaded("km");
 }
 public static void staticClinitSuperClone() {
  CalraRel.classLoaded("km");
 }
 public static void staticSuperCleaningRoutine() {
 }
}
