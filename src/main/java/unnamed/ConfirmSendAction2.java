package unnamed;

import calrarel.CalraRel;

class ConfirmSendAction2 implements Action {
 final ShowConfirmDialogAction owner;
 
 ConfirmSendAction2(ShowConfirmDialogAction showconfirmdialogaction) {
  owner = showconfirmdialogaction;
 }
 
 public void execute() {
  FileManager.getInstance().sendSelection (ShowConfirmDialogAction.getCanvas(owner).currentPlayer.getId(),
						  GameCanvas.getChatScreen(ShowConfirmDialogAction.getCanvas(owner)).selectedIndex);
  GameController.closeDialog();
  ShowConfirmDialogAction.getCanvas(owner).dismissMenu();
 }
 
 static {
  CalraRel.classLoaded("jv");
 }
 public static void staticClinitSuperClone() {
  CalraRel.classLoaded("jv");
 }
 public static void staticSuperCleaningRoutine() {
 }
}
