/*
 * Rebuilds the screen's overlay menu and opens it with 13 at the screen's y1. The two list
 * commands come first, but only in mode 0. They are followed by continue, save-stats and the
 * alternate logout command.
 */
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
		// Clearing first keeps items from earlier runs from piling up in the overlay.
		screen.clearOverlayItems();
		if (screen.mode == 0)
		{
			screen.addOverlayItem(screen.createFirstListCommand());
			screen.addOverlayItem(screen.createSecondListCommand());
		}
		screen.addOverlayItem(screen.continueCommand);
		screen.addOverlayItem(screen.saveStatsCommand);
		screen.addOverlayItem(screen.logoutCommandAlt);
		screen.openRightScreen(13, screen.y1);
	}

	public static void staticClinitSuperClone()
	{
		CalraRel.classLoaded("gi");
	}

	public static void staticSuperCleaningRoutine()
	{
	}
}
