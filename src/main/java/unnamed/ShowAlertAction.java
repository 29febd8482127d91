package unnamed;

import calrarel.CalraRel;

class ShowAlertAction implements Action {
 final GameCanvas canvas;
 
 ShowAlertAction(GameCanvas gamecanvas) {
  canvas = gamecanvas;
 }
 
 public void execute() {
  GameController.showStatus(Localizer.getInstance().contactRemovedMessage);
  FileManager.getInstance().sendRemoveContact (canvas
							       .currentPlayer
							       .getName());
 }
 
 static {
  CalraRel.classLoaded("ko");
 }
 public static void staticClinitSuperClone() {
  CalraRel.classLoaded("ko");
 }
 public static void staticSuperCleaningRoutine() {
 }
}
