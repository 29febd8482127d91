/*
 * Task whose run only calls closeMenus on the canvas it was built with; it keeps no other state.
 */
package unnamed;

import calrarel.CalraRel;

class ClearViewAction implements Task {
 final GameCanvas canvas;
 
 ClearViewAction(GameCanvas gamecanvas) {
  canvas = gamecanvas;
 }
 
 public void run() {
  canvas.closeMenus();
 }
 
 static {
  CalraRel.classLoaded("js");
 }
 public static void staticClinitSuperClone() {
  CalraRel.classLoaded("js");
 }
 public static void staticSuperCleaningRoutine() {
 }
}
