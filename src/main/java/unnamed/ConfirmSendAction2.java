/*
 * OK action of the ShowConfirmDialogAction dialog: sends the item at the chat screen's
 * selectedIndex to the canvas contact's ident, then closes the dialog and the canvas menus.
 */
package unnamed;

import calrarel.CalraRel;

class ConfirmSendAction2 implements Task {
 final ShowConfirmDialogAction owner;
 
 ConfirmSendAction2(ShowConfirmDialogAction showconfirmdialogaction) {
  owner = showconfirmdialogaction;
 }
 
 public void run() {
  ServerSession.getInstance().sendItem (ShowConfirmDialogAction.getCanvas(owner).contact.getIdent(),
						  GameCanvas.getChatScreen(ShowConfirmDialogAction.getCanvas(owner)).selectedIndex);
  MainCanvas.closeDialog();
  ShowConfirmDialogAction.getCanvas(owner).closeMenus();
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
