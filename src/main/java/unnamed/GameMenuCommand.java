/*
 * Fills the screen's overlay with the main game menu in a fixed order: home, settings, mail,
 * contacts, then browser in mode 0 or back otherwise, then exit and logout. Each entry is a shared
 * static command. The overlay is cleared first so repeated runs do not duplicate entries, and the
 * menu opens at y0.
 */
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
		screen.clearOverlayItems();
		screen.addOverlayItem(CharacterSelectScreen.homeCommand2);

		screen.addOverlayItem(BaseScreen.settingsCommand);

		screen.addOverlayItem(BaseScreen.mailCommand);
		
		screen.addOverlayItem(BaseScreen.contactsCommand);
		screen.addOverlayItem(screen.mode == 0 ? BaseScreen.browserCommand : BaseScreen.backCommand);
		screen.addOverlayItem(BaseScreen.exitCommand);

		screen.addOverlayItem(BaseScreen.logoutCommand);

		screen.openRightScreen(13, screen.y0);
	}

	public static void staticClinitSuperClone()
	{
		CalraRel.classLoaded("gf");
	}

	public static void staticSuperCleaningRoutine()
	{
	}
}
