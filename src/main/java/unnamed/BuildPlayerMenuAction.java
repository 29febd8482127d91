package unnamed;

import calrarel.CalraRel;

class BuildPlayerMenuAction implements Action {
 final GameCanvas canvas;
 
 BuildPlayerMenuAction(GameCanvas gamecanvas) {
  canvas = gamecanvas;
 }
 
 public void execute() {
  canvas.clearCommands();
  canvas.addCommand (BaseScreen.bookmarkCommand);
  canvas.addCommand (BaseScreen.exitCommand);
  canvas.addCommand (BaseScreen.logoutCommand);
  canvas.openMenu (13, GameCanvas.getPlayerMenuDefaultIndex(canvas));
 }
 
 static {
  CalraRel.classLoaded("jz");
 }
 public static void staticClinitSuperClone() {
  CalraRel.classLoaded("jz");
 }
 public static void staticSuperCleaningRoutine() {
 }
}
