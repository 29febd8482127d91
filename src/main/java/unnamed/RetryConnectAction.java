package unnamed;

import calrarel.CalraRel;

class RetryConnectAction implements Action {
 final GameCanvas canvas;
 
 RetryConnectAction(GameCanvas gamecanvas) {
  canvas = gamecanvas;
 }
 
 public void execute() {
  if (ChatSession.dirty)
   GameController.retryConnect();
  else {
   try {
    FileManager.getInstance().getListener().handleEvent (null, 38, null);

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
