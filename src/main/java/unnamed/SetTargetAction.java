package unnamed;

import calrarel.CalraRel;

class SetTargetAction implements Action {
 final GameCanvas canvas;
 
 SetTargetAction(GameCanvas gamecanvas) {
  canvas = gamecanvas;
 }
 
 public void execute() {
  if (canvas.currentPlayer.getContactType() == 0) {
   GameController.openNameDialog();
   Dialog.pendingName = canvas.currentPlayer.getId();
  }
 }
 
 static {
  CalraRel.classLoaded("ke");
 }
 public static void staticClinitSuperClone() {
  CalraRel.classLoaded("ke");
 }
 public static void staticSuperCleaningRoutine() {
 }
}
