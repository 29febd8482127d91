package unnamed;

import calrarel.CalraRel;

class BuildMenuItemsAction implements Action {
 final GameCanvas canvas;
 
 BuildMenuItemsAction(GameCanvas gamecanvas) {
  canvas = gamecanvas;
 }
 
 public void execute() {
  canvas.clearCommands();
  canvas.addCommand (GameCanvas.getXButton(canvas));
  canvas.addCommand (GameCanvas.getChatCommand(canvas));
  canvas.addCommand (GameCanvas.getContactsCommand(canvas));
  canvas.addCommand (GameCanvas.getProfileCommand(canvas));
  if (ChatSession.showExtraCommand)
   canvas.addCommand (GameCanvas.getExtraCommand(canvas));
  canvas.addCommand (GameCanvas.getSettingsCommand(canvas));
  canvas.addCommand (GameCanvas.getHelpCommand(canvas));
  canvas.openMenu (13, GameCanvas.getMainMenuDefaultIndex(canvas));
 }
 
 static {
  CalraRel.classLoaded("jn");
 }
 public static void staticClinitSuperClone() {
  CalraRel.classLoaded("jn");
 }
 public static void staticSuperCleaningRoutine() {
 }
}
