package unnamed;

import calrarel.CalraRel;

class ShowProfileAction implements Action {
 final GameCanvas canvas;
 
 ShowProfileAction(GameCanvas gamecanvas) {
  canvas = gamecanvas;
 }
 
 public void run() {
  MainCanvas.profileViewer.show(canvas.contact);
 }
 
 static {
  CalraRel.classLoaded("kf");
 }
 public static void staticClinitSuperClone() {
  CalraRel.classLoaded("kf");
 }
 public static void staticSuperCleaningRoutine() {
 }
}
