/*
 * First step of a report flow: opens an OK/Cancel dialog titled with the report label and the
 * contact's name, where OK runs a ConfirmBlockAction that leads on to the reason prompt.
 */
package unnamed;

import calrarel.CalraRel;

class ShowBlockDialogAction implements Task {
 final GameCanvas canvas;
 
 ShowBlockDialogAction(GameCanvas gamecanvas) {
  canvas = gamecanvas;
 }
 
 public void run() {
  Task[] actions = new Task[2];
  actions[0] = new ConfirmBlockAction(this);
  actions[1] = MainCanvas.cancelAction;
  MainCanvas.showDialog((Strings.getInstance().reportLabel + " @"
		    + canvas.contact.getName()),
		   new String[] {Strings.getInstance().okLabel,
				 Strings.getInstance().cancelLabel},
		   actions, 1);
 }
 
 /**
  * Lets the chained actions read the canvas, and so the contact, after this task has run.
  */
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
