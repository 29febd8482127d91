/*
 * Task that restarts the game when AppConfig.dirty is set; otherwise it sends message 38, with
 * null string arguments, through the session listener.
 */
package unnamed;

import calrarel.CalraRel;

class RetryConnectAction implements Task {
 final GameCanvas canvas;
 
 RetryConnectAction(GameCanvas gamecanvas) {
  canvas = gamecanvas;
 }
 
 public void run() {
  if (AppConfig.dirty)
   MainCanvas.startGame();
  else {
   // Any Throwable from the listener is caught and ignored, so a failing send never escapes run.
   try {
    ServerSession.getInstance().getListener().sendStringIntString (null, 38, null);

   } catch (Throwable throwable) {
   }
  }
 }
 
 static {
  CalraRel.classLoaded("jl");
 }
 public static void staticClinitSuperClone() {
  CalraRel.classLoaded("jl");
 }
 public static void staticSuperCleaningRoutine() {
 }
}
