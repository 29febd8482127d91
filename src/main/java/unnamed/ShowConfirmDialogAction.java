/*
 * Task that opens an OK/Cancel dialog showing the confirm prompt; OK runs a ConfirmSendAction2
 * that sends the selected item, and Cancel runs MainCanvas.cancelAction.
 */
package unnamed;

import calrarel.CalraRel;

class ShowConfirmDialogAction implements Task {
 final GameCanvas canvas;
 
 ShowConfirmDialogAction(GameCanvas gamecanvas) {
  canvas = gamecanvas;
 }
 
 public void run() {
  String[] strings = {Strings.getInstance().okLabel, Strings.getInstance().cancelLabel};
  Task[] actions = {new ConfirmSendAction2(this), MainCanvas.cancelAction};
  MainCanvas.showDialog(Strings.getInstance().confirmPrompt, strings, actions, 1);
 }
 
 /**
  * Static accessor through which ConfirmSendAction2 reaches the canvas, its contact and its chat
  * screen.
  */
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
