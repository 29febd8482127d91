package unnamed;

import calrarel.CalraRel;

// Leave the game
class NewGameCommand implements Task
{
	final BaseScreen screen;

	static
	{
		CalraRel.classLoaded("gu");
	}

	NewGameCommand(BaseScreen screen)
	{
		this.screen = screen;
	}

	public void run() 
	{
		screen.clearCommands();
		screen.addCommand(screen.bookmarkCommand);
		screen.addCommand(screen.exitCommand);
		
		screen.addCommand(screen.logoutCommand);
		
		screen.setSoftKey(13, screen.newGameTarget);
	}

	public static void staticClinitSuperClone()
	{
		CalraRel.classLoaded("gu");
	}

	public static void staticSuperCleaningRoutine()
	{
	}
}
