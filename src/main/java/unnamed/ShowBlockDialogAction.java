package unnamed;

import calrarel.CalraRel;

class ShowBlockDialogAction implements Action {
 final GameCanvas canvas;
 
 ShowBlockDialogAction(GameCanvas gamecanvas) {
  canvas = gamecanvas;
 }
 
 public void execute() {
  Action[] actions = new Action[2];
  actions[0] = new ConfirmBlockAction(this);
  actions[1] = GameController.cancelAction;
  GameController.showDialog((Localizer.getInstance().blockPrompt + " @"
		    + canvas.currentPlayer.getName()),
		   new String[] {Localizer.getInstance().ok,
				 Localizer.getInstance().cancel},
		   actions, 1);
 }
 
 static GameCanvas getCanvas(ShowBlockDialogAction action) {
  return action.canvas;
 }
 
 static {
  CalraRel.classLoaded("kj");
 }
 public static void staticClinitSuperClone() {
  CalraRel.classLoaded("kj");
 }
 public static void staticSuperCleaningRoutine() {
 }
}
