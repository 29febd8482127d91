package unnamed;

import calrarel.CalraRel;

// Shows the wait dialog and sends the clear request to the server
class LogoutServerCommand implements Task
{
	final BaseScreen screen;

	static
	{
		CalraRel.classLoaded("gx");
	}

	LogoutServerCommand(BaseScreen screen)
	{
		this.screen = screen;
	}

	public void run() 
	{
		// The wait dialog goes up first, so it is showing while the clear request is sent.
		MainCanvas.showWait(Strings.getInstance().pleaseWaitText);
		ServerSession.getInstance().clearContact();
	}

	public static void staticClinitSuperClone()
	{
		CalraRel.classLoaded("gx");
	}

	public static void staticSuperCleaningRoutine()
	{
	}
}
