package unnamed;

import calrarel.CalraRel;

class SubmitBlockReasonAction implements Action {
 final ConfirmBlockAction owner;
 
 SubmitBlockReasonAction(ConfirmBlockAction confirmblockaction) {
  owner = confirmblockaction;
 }
 
 public void execute() {
  if (GameController.inputField.getText() != null
      && GameController.inputField.getText().length() > 0) {
   GameController.closeDialog();
   GameController.showStatus(Localizer.getInstance().blockSentMessage);
   FileManager.getInstance().sendSignedNote (ShowBlockDialogAction
							     .getCanvas(ConfirmBlockAction
									     .getOwner(owner))
							     .currentPlayer
							     .getName(),
							 GameController.inputField
							     .getText());
  }
 }
 
 static {
  CalraRel.classLoaded("kl");
 }
 public static void staticClinitSuperClone() {
  CalraRel.classLoaded("kl");
 }
 public static void staticSuperCleaningRoutine() {
 }
}
