package unnamed;

import calrarel.CalraRel;

class ShowAddFriendDialogAction implements Action {
 final GameCanvas canvas;
 
 ShowAddFriendDialogAction(GameCanvas gamecanvas) {
  canvas = gamecanvas;
 }
 
 public void execute() {
  Action[] actions = new Action[2];
  actions[0] = new SendGiftAction(this);
  actions[1] = GameController.cancelAction;
  GameController.showDialog((Localizer.getInstance().giftPrompt + " @"
		    + canvas.currentPlayer.getName() + " ("
		    + GameController.formatAmount(GameController.balance)
		    + " Ken" + ")"),
		   new String[] {Localizer.getInstance().send,
				 Localizer.getInstance().cancel},
		   actions, 17);
 }
 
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
