package unnamed;

import calrarel.CalraRel;

class SendCommandOneAction implements Action {
 final GameCanvas canvas;
 
 SendCommandOneAction(GameCanvas gamecanvas) {
  canvas = gamecanvas;
 }
 
 public void execute() {
  GameController.showLoading();
  FileManager.getInstance().sendReply (canvas.currentPlayer.getId(), (short) 1);
  canvas.setReply ((short) 1);
  canvas.getFocusedSprite();
  GameController.refreshScreen();
 }
 
 static {
  CalraRel.classLoaded("jo");
 }
 public static void staticClinitSuperClone() {
  CalraRel.classLoaded("jo");
 }
 public static void staticSuperCleaningRoutine() {
 }
}
