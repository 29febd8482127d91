package unnamed;

import calrarel.CalraRel;

class ShowConfirmDialogAction implements Action {
 final GameCanvas canvas;
 
 ShowConfirmDialogAction(GameCanvas gamecanvas) {
  canvas = gamecanvas;
 }
 
 public void execute() {
  String[] strings = {Localizer.getInstance().ok, Localizer.getInstance().cancel};
  Action[] actions = {new ConfirmSendAction2(this), GameController.cancelAction};
  GameController.showDialog(Localizer.getInstance().confirmPrompt, strings, actions, 1);
 }
 
 static GameCanvas getCanvas(ShowConfirmDialogAction action) {
  return action.canvas;
 }
 
 static {
  CalraRel.classLoaded("jt");
 }
 public static void staticClinitSuperClone() {
  CalraRel.classLoaded("jt");
 }
 public static void staticSuperCleaningRoutine() {
 }
}
