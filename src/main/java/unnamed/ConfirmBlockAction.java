/*
 * Second step of the report flow: closes the current dialog, then shows a reason prompt whose OK
 * action is a SubmitBlockReasonAction pointing back here.
 */
package unnamed;

import calrarel.CalraRel;

class ConfirmBlockAction implements Task {
 final ShowBlockDialogAction owner;
 
 ConfirmBlockAction(ShowBlockDialogAction showblockdialogaction) {
  owner = showblockdialogaction;
 }
 
 public void run() {
  MainCanvas.closeDialog();
  MainCanvas.showPrompt(Strings.getInstance().blockReasonPrompt,
		   Strings.getInstance().okLabel,
		   new SubmitBlockReasonAction(this), 4);
  MainCanvas.input.setInputMode(2);
 }
 
 /**
  * Static accessor that lets SubmitBlockReasonAction reach the ShowBlockDialogAction, and through
  * it the canvas and contact.
  */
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
