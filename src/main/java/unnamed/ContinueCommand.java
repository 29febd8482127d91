package unnamed;

import calrarel.CalraRel;

// Game navigation
class ContinueCommand implements Task
{
	final BaseScreen screen;

	static
	{
		CalraRel.classLoaded("gi");
	}

	ContinueCommand(BaseScreen screen)
	{
		this.screen = screen;
	}

	public void run() 
	{
		screen.clearCommands();
		if (screen.playerIndex == 0)
		{
			screen.addCommand(screen.createFirstListCommand());
			screen.addCommand(screen.createSecondListCommand());
		}
		screen.addCommand(screen.continueCommand);
		screen.addCommand(screen.saveCommand);
		screen.addCommand(screen.quitCommand);
		screen.setSoftKey(13, screen.continueTarget);
	}

	public static void staticClinitSuperClone()
	{
		CalraRel.classLoaded("gi");
	}

	public static void staticSuperCleaningRoutine()
	{
	}
}
