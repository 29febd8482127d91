/*
 * Task that only calls the static MainCanvas.showMainMenu, so what it does does not depend on the
 * canvas given at construction.
 */
package unnamed;

import calrarel.CalraRel;

class ShowMainMenuAction2 implements Task {
 final GameCanvas canvas;
 
 ShowMainMenuAction2(GameCanvas gamecanvas) {
  canvas = gamecanvas;
 }
 
 public void run() {
  MainCanvas.showMainMenu();
 }
 
 static {
  CalraRel.classLoaded("jk");
 }
 public static void staticClinitSuperClone() {
  CalraRel.classLoaded("jk");
 }
 public static void staticSuperCleaningRoutine() {
 }
}
