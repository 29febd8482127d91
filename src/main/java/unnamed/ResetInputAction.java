package unnamed;

import calrarel.CalraRel;

class ResetInputAction implements Action {
 final GameCanvas canvas;
 
 ResetInputAction(GameCanvas gamecanvas) {
  canvas = gamecanvas;
 }
 
 public void execute() {
  GameCanvas.getChatScreen(canvas).resetInput();
 }
 
 static {
  CalraRel.classLoaded("kc");
 }
 public static void staticClinitSuperClone() {
  CalraRel.classLoaded("kc");
 }
 public static void staticSuperCleaningRoutine() {
 }
}
