package unnamed;

import calrarel.CalraRel;

// Logout
class LogoutCommand implements Task
{
	final BaseScreen screen;

	static
	{
		CalraRel.classLoaded("gm");
	}

	LogoutCommand(BaseScreen screen)
	{
		this.screen = screen;
	}

	public void run() 
	{
		MainCanvas.closeScreen();
		ServerSession.getInstance().requestDownloadPlain(screen.screenModel.currentItem().getName());
	}

	public static void staticClinitSuperClone()
	{
		CalraRel.classLoaded("gm");
	}

	public static void staticSuperCleaningRoutine()
	{
	}
}
