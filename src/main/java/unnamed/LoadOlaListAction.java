/*
 * Task that opens the navigator tab named "olaList" and then asks MainCanvas to show the loaded
 * list, in that order.
 */
package unnamed;

import calrarel.CalraRel;

class LoadOlaListAction implements Task {
 final GameCanvas canvas;
 
 LoadOlaListAction(GameCanvas gamecanvas) {
  canvas = gamecanvas;
 }
 
 public void run() {
  MainCanvas.navigator.openTab("olaList");
  MainCanvas.showLoadedList();
 }
 
 static {
  CalraRel.classLoaded("ju");
 }
 public static void staticClinitSuperClone() {
  CalraRel.classLoaded("ju");
 }
 public static void staticSuperCleaningRoutine() {
 }
}
