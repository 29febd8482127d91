/*
 * Task that opens a two-button dialog offering to send money to the canvas contact and showing the
 * formatted balance; Send runs a SendGiftAction, and Cancel runs the shared
 * MainCanvas.cancelAction.
 */
package unnamed;

import calrarel.CalraRel;

class ShowAddFriendDialogAction implements Task {
 final GameCanvas canvas;
 
 ShowAddFriendDialogAction(GameCanvas gamecanvas) {
  canvas = gamecanvas;
 }
 
 public void run() {
  Task[] actions = new Task[2];
  actions[0] = new SendGiftAction(this);
  actions[1] = MainCanvas.cancelAction;
  MainCanvas.showDialog((Strings.getInstance().sendMoneyToText + " @"
		    + canvas.contact.getName() + " ("
		    + MainCanvas.formatAmount(MainCanvas.moneyBalance)
		    + " Ken" + ")"),
		   new String[] {Strings.getInstance().sendLabel,
				 Strings.getInstance().cancelLabel},
		   actions, 17);
 }
 
 /**
  * Static accessor that SendGiftAction uses to reach this task's canvas and its contact.
  */
 static GameCanvas getCanvas(ShowAddFriendDialogAction action) {
  return action.canvas;
 }
 
 static {
  CalraRel.classLoaded("kh");
 }
 public static void staticClinitSuperClone() {
  CalraRel.classLoaded("kh");
 }
 public static void staticSuperCleaningRoutine() {
 }
}
