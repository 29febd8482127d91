package unnamed;

import calrarel.CalraRel;

// Game menu
class GameMenuCommand implements Task
{
	
	final BaseScreen screen;

	static
	{
		CalraRel.classLoaded("gf");
	}

	GameMenuCommand(BaseScreen screen)
	{
		this.screen = screen;
	}

	public void run() 
	{
		screen.clearCommands();
		screen.addCommand(BaseScreen.homeCommand);

		screen.addCommand(BaseScreen.settingsCommand);

		screen.addCommand(BaseScreen.mailCommand);
		
		screen.addCommand(BaseScreen.contactsCommand);
		screen.addCommand(screen.playerIndex == 0 ? BaseScreen.browserCommand : BaseScreen.backCommand);
		screen.addCommand(BaseScreen.exitCommand);

		screen.addCommand(BaseScreen.logoutCommand);

		screen.setSoftKey(13, screen.homeTarget);
	}

	public static void staticClinitSuperClone()
	{
		CalraRel.classLoaded("gf");
	}

	public static void staticSuperCleaningRoutine()
	{
	}
}
