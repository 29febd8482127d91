/*
 * Task that closes the dialog and menu, passes the captured item's timestamp and
 * MenuScreen2.title2 to the auth listener if one is registered, reloads the list, then asks the
 * server to delete by that timestamp.
 */
package unnamed;

import calrarel.CalraRel;

class ConfirmAction implements Task {
	
	final ShowExitTask owner;

	static
	{
		CalraRel.classLoaded("tk");
	}
	
	ConfirmAction(ShowExitTask owner) {
		this.owner = owner;
	}
	
	public void run() {
		MainCanvas.closeDialog();		        		
		MainCanvas.hideMenu();
		
		if(MainCanvas.authListener != null){
			MainCanvas.authListener.onAuthResult(String.valueOf(CaptureScreen.timestamp), MenuScreen2.title2);
		}
		
		MainCanvas.reloadList();
		MainCanvas.closeDialog();
		ServerSession.getInstance().sendDeleteById(CaptureScreen.timestamp);
	}

	public static void staticClinitSuperClone()
	{
		CalraRel.classLoaded("tk");
	}

	public static void staticSuperCleaningRoutine()
	{
	}
}
