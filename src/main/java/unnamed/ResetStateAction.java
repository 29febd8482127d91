/*
 * Task that only calls GameCanvas.refreshMenu for its canvas; ConditionalRefreshAction makes the
 * same call when selectedIndex is 0.
 */
package unnamed;

import calrarel.CalraRel;

class ResetStateAction implements Task {
 final GameCanvas canvas;
 
 ResetStateAction(GameCanvas gamecanvas) {
  canvas = gamecanvas;
 }
 
 public void run() {
  GameCanvas.refreshMenu(canvas);
 }
 
 static {
  CalraRel.classLoaded("jy");
 }
 public static void staticClinitSuperClone() {
  CalraRel.classLoaded("jy");
 }
 public static void staticSuperCleaningRoutine() {
 }
}
