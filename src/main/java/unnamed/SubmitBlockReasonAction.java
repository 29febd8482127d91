/*
 * OK action of the reason prompt opened by ConfirmBlockAction: when the input text is non-empty,
 * it closes the dialog, shows the sent status and sends the text as a note about the contact.
 */
package unnamed;

import calrarel.CalraRel;

class SubmitBlockReasonAction implements Task {
 final ConfirmBlockAction owner;
 
 SubmitBlockReasonAction(ConfirmBlockAction confirmblockaction) {
  owner = confirmblockaction;
 }
 
 public void run() {
  if (MainCanvas.input.getText() != null
      && MainCanvas.input.getText().length() > 0) {
   MainCanvas.closeDialog();
   MainCanvas.showStatus(Strings.getInstance().blockSentMessage);
   // The contact's name is reached through two accessors: first this action's ConfirmBlockAction,
   // then that action's ShowBlockDialogAction canvas.
   ServerSession.getInstance().sendSignedNote (ShowBlockDialogAction
							     .getCanvas(ConfirmBlockAction
									     .getOwner(owner))
							     .contact
							     .getName(),
							 MainCanvas.input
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
