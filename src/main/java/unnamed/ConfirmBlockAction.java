package unnamed;

import calrarel.CalraRel;

class ConfirmBlockAction implements Action {
 final ShowBlockDialogAction owner;
 
 ConfirmBlockAction(ShowBlockDialogAction showblockdialogaction) {
  owner = showblockdialogaction;
 }
 
 public void execute() {
  GameController.closeDialog();
  GameController.showInputDialog(Localizer.getInstance().blockReasonPrompt,
		   Localizer.getInstance().ok,
		   new SubmitBlockReasonAction(this), 4);
  GameController.inputField.setInputMode(2);
 }
 
 static ShowBlockDialogAction getOwner(ConfirmBlockAction action) {
  return action.owner;
 }
 
 static {
  CalraRel.classLoaded("kk");
 }
 public static void staticClinitSuperClone() {
  CalraRel.classLoaded("kk");
 }
 public static void staticSuperCleaningRoutine() {
 }
}
