package unnamed;

import calrarel.CalraRel;

class BuildSettingsMenuAction implements Action {
 final GameCanvas canvas;
 
 BuildSettingsMenuAction(GameCanvas gamecanvas) {
  canvas = gamecanvas;
 }
 
 public void execute() {
  canvas.clearCommands();
  canvas.addCommand (GameCanvas.getStatusCommand(canvas));
  canvas.addCommand (canvas.noticeButton);
  canvas.addCommand (GameCanvas.getSoundCommand(canvas));
  canvas.addCommand (GameCanvas.getLanguageCommand(canvas));
  canvas.openMenu (13, GameCanvas.getSettingsMenuDefaultIndex(canvas));
 }
 
 static {
  CalraRel.classLoaded("ka");
 }
 public static void staticClinitSuperClone() {
  CalraRel.classLoaded("ka");
 }
 public static void staticSuperCleaningRoutine() {
 }
}
