package unnamed;

import calrarel.CalraRel;

class SendItemAction implements Action {
 final GameCanvas canvas;
 
 SendItemAction(GameCanvas gamecanvas) {
  canvas = gamecanvas;
 }
 
 public void execute() {
  FileManager.getInstance().sendItem (canvas.currentPlayer.getId(),
						      GameCanvas.getChatScreen(canvas).selectedIndex);
  GameController.showMessage(Localizer.getInstance().itemSentMessage);
 }
 
 static {
  CalraRel.classLoaded("jw");
 }
 public static void staticClinitSuperClone() {
  CalraRel.classLoaded("jw");
 }
 public static void staticSuperCleaningRoutine() {
 }
}
