package unnamed;

import calrarel.CalraRel;

class BuildShortListAction implements Action {
 final GameCanvas canvas;
 
 BuildShortListAction(GameCanvas gamecanvas) {
  canvas = gamecanvas;
 }
 
 public void execute() {
  canvas.clearCommands();
  canvas.addCommand (GameCanvas.getAcceptCommand(canvas));
  canvas.addCommand (GameCanvas.getDeclineCommand(canvas));
  canvas.openMenu (13, GameCanvas.getShortListDefaultIndex(canvas));
 }
 
 static {
  CalraRel.classLoaded("jq");
 }
 public static void staticClinitSuperClone() {
  CalraRel.classLoaded("jq");
 }
 public static void staticSuperCleaningRoutine() {
 }
}
