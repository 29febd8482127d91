/*
 * Task whose run only calls closeMenus on the canvas given at construction, which is the same
 * thing ClearViewAction does.
 */
package unnamed;

import calrarel.CalraRel;

class RefreshViewAction implements Task {
 final GameCanvas canvas;
 
 RefreshViewAction(GameCanvas gamecanvas) {
  canvas = gamecanvas;
 }
 
 public void run() {
  canvas.closeMenus();
 }
 
 static {
  CalraRel.classLoaded("jr");
 }
 public static void staticClinitSuperClone() {
  CalraRel.classLoaded("jr");
 }
 public static void staticSuperCleaningRoutine() {
 }
}
