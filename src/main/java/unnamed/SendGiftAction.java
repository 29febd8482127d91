/*
 * Send action of the dialog built by ShowAddFriendDialogAction: it reads an amount from
 * MainCanvas.input and text from secondInput, and sends both with the canvas contact's name.
 */
package unnamed;

import calrarel.CalraRel;

class SendGiftAction implements Task {
 final ShowAddFriendDialogAction owner;
 
 SendGiftAction(ShowAddFriendDialogAction showaddfrienddialogaction) {
  owner = showaddfrienddialogaction;
 }
 
 public void run() {
  // Both fields must be non-null and non-empty and the amount must parse above zero. For example,
  // an amount of "0" or an empty second field leaves the dialog open and sends nothing.
  if (MainCanvas.input.getText() != null
      && ((MainCanvas.input.getText().length())
	  > 0)
      && (MainCanvas.secondInput.getText() != null)
      && ((MainCanvas.secondInput.getText().length())
	  > 0)
      && Integer.parseInt(MainCanvas.input.getText()) > 0) {
   MainCanvas.closeDialog();
   ServerSession.getInstance().sendSticker (ShowAddFriendDialogAction.getCanvas(owner)
							  .contact
							  .getName(),
						      MainCanvas.secondInput.getText(),
						      Long.parseLong(MainCanvas.input.getText()));
   MainCanvas.showWaiting();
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
