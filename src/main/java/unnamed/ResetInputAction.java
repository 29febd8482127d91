/*
 * Task that clears the highlight on the canvas's chat screen, which it reaches through the static
 * GameCanvas.getChatScreen accessor.
 */
package unnamed;

import calrarel.CalraRel;

class ResetInputAction implements Task {
 final GameCanvas canvas;
 
 ResetInputAction(GameCanvas gamecanvas) {
  canvas = gamecanvas;
 }
 
 public void run() {
  GameCanvas.getChatScreen(canvas).resetHighlight();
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
