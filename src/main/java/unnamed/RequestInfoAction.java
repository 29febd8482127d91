package unnamed;

import calrarel.CalraRel;

class RequestInfoAction implements Action {
 final GameCanvas canvas;
 
 RequestInfoAction(GameCanvas gamecanvas) {
  canvas = gamecanvas;
 }
 
 public void execute() {
  if (canvas.currentPlayer.getContactType() == 0) {
   GameController.showLoading();
   FileManager.getInstance().requestDownloadPlain (canvas
								   .currentPlayer
								   .getName());
  }
 }
 
 static {
  CalraRel.classLoaded("kg");
 }
 public static void staticClinitSuperClone() {
  CalraRel.classLoaded("kg");
 }
 public static void staticSuperCleaningRoutine() {
 }
}
