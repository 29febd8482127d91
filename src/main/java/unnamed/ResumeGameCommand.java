/*
 * Clears the overlay, fills it with the screen's footer commands and opens the right screen with
 * 13 and -1. Clearing first keeps earlier items from staying alongside the footer ones.
 */
package unnamed;

import calrarel.CalraRel;

// Resume game
class ResumeGameCommand implements Task
{
	final BaseScreen screen;

	static
	{
		CalraRel.classLoaded("gz");
	}

	ResumeGameCommand(BaseScreen screen)
	{
		this.screen = screen;
	}

	public void run() 
	{
		screen.clearOverlayItems();
		screen.addFooterCommands();
		screen.openRightScreen(13, -1);
	}

	public static void staticClinitSuperClone()
	{
		CalraRel.classLoaded("gz");
	}

	public static void staticSuperCleaningRoutine()
	{
	}
}
