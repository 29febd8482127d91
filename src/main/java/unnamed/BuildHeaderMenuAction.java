package unnamed;

import calrarel.CalraRel;

class BuildHeaderMenuAction implements Action {
 final GameCanvas canvas;
 
 BuildHeaderMenuAction(GameCanvas gamecanvas) {
  canvas = gamecanvas;
 }
 
 public void execute() {
  canvas.clearCommands();
  canvas.addCommand (ChatSession.getHelpCommand());
  canvas.addCommand (ChatSession.getExitCommand());
  canvas.openMenu (13, -1);
 }
 
 static {
  CalraRel.classLoaded("km");
 }
 public static void staticClinitSuperClone() {
  CalraRel.classLoaded("km");
 }
 public static void staticSuperCleaningRoutine() {
 }
}
