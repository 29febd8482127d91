/*
 * Task that opens the first AppConfig.rootItems entry through MainCanvas.openItem, passing the
 * MainCanvas instance and true; an empty rootItems array makes it throw.
 */
package unnamed;

import calrarel.CalraRel;

class ShowGameNoticeAction implements Task {
 final GameCanvas canvas;
 
 ShowGameNoticeAction(GameCanvas gamecanvas) {
  canvas = gamecanvas;
 }
 
 public void run() {
  MainCanvas.openItem(AppConfig.rootItems[0],
		   MainCanvas.getInstance(), true);
 }
 
 static {
  CalraRel.classLoaded("kq");
 }
 public static void staticClinitSuperClone() {
  CalraRel.classLoaded("kq");
 }
 public static void staticSuperCleaningRoutine() {
 }
}
