package unnamed;

import calrarel.CalraRel;

// Shows the active menu or, without one, closes the screen and sends a request
class LoginCommand implements Task
{
	final BaseScreen screen;

	static
	{
		CalraRel.classLoaded("gg");
	}

	LoginCommand(BaseScreen screen)
	{
		this.screen = screen;
	}

	public void run() 
	{
		// With a menu active, no request is sent and this method does not close the dialog.
		if (MainCanvas.activeMenu == null) {
			MainCanvas.closeDialog();
			ServerSession.getInstance().sendRequestInfo();
		} else {
			MainCanvas.showLoginScreen();
		}
	}

	public static void staticClinitSuperClone()
	{
		CalraRel.classLoaded("gg");
	}

	public static void staticSuperCleaningRoutine()
	{
	}
}
