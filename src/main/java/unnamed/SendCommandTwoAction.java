package unnamed;

import calrarel.CalraRel;

class SendCommandTwoAction implements Action {
 final GameCanvas canvas;
 
 SendCommandTwoAction(GameCanvas gamecanvas) {
  canvas = gamecanvas;
 }
 
 public void execute() {
  GameController.showLoading();
  FileManager.getInstance().sendReply (canvas.currentPlayer.getId(), (short) 2);
  canvas.setReply ((short) 2);
  canvas.getFocusedSprite();
  GameController.refreshScreen();
 }
 
 static {
  CalraRel.classLoaded("jp");
 }
 public static void staticClinitSuperClone() {
  CalraRel.classLoaded("jp");
 }
 public static void staticSuperCleaningRoutine() {
 }
}
