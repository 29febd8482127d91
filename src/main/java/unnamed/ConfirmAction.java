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
	
	public void onAction() {
		GameController.closePopup();		        		
		GameController.closeMenu();
		
		if(GameController.pendingLog != null){
			GameController.pendingLog.add(String.valueOf(CaptureScreen.timestamp), MenuScreen2.title2);
		}
		
		GameController.reloadList();
		GameController.closePopup();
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
