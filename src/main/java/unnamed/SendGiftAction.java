package unnamed;

import calrarel.CalraRel;

class SendGiftAction implements Action {
 final ShowAddFriendDialogAction owner;
 
 SendGiftAction(ShowAddFriendDialogAction showaddfrienddialogaction) {
  owner = showaddfrienddialogaction;
 }
 
 public void execute() {
  if (GameController.inputField.getText() != null
      && ((GameController.inputField.getText().length())
	  > 0)
      && (GameController.messageField.getText() != null)
      && ((GameController.messageField.getText().length())
	  > 0)
      && Integer.parseInt(GameController.inputField.getText()) > 0) {
   GameController.closeDialog();
   FileManager.getInstance().sendGift (ShowAddFriendDialogAction.getCanvas(owner)
							  .currentPlayer
							  .getName(),
						      GameController.messageField.getText(),
						      Long.parseLong(GameController.inputField.getText()));
   GameController.showLoading();
  }
 }
 
 static {
  CalraRel.classLoaded("ki");
 }
 public static void staticClinitSuperClone() {
  CalraRel.classLoaded("ki");
 }
 public static void staticSuperCleaningRoutine() {
 }
}
