package unnamed;

import calrarel.CalraRel;

class SendPrivateMessageAction implements Action {
 final GameCanvas canvas;
 
 SendPrivateMessageAction(GameCanvas gamecanvas) {
  canvas = gamecanvas;
 }
 
 public void execute() {
  GameController.prepareChat();
  GameController.showLoading();
  FileManager.getInstance().requestChat(canvas.currentPlayer.getId(), 0,
						      false);
 }
 
 static {
  CalraRel.classLoaded("jx");
 }
 public static void staticClinitSuperClone() {
  CalraRel.classLoaded("jx");
 }
 public static void staticSuperCleaningRoutine() {
 }
}
