/*
 * Replaces the overlay with the bookmark, exit and logout entries from this screen's instance
 * fields. It opens the right screen with 13 and -1, where other menus pass one of the screen's y
 * positions.
 */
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
		screen.clearOverlayItems();
		screen.addOverlayItem(screen.bookmarkCommand);
		screen.addOverlayItem(screen.exitCommand);
		
		screen.addOverlayItem(screen.logoutCommand);
		
		screen.openRightScreen(13, -1);
	}

	public static void staticClinitSuperClone()
	{
		CalraRel.classLoaded("gu");
	}

	public static void staticSuperCleaningRoutine()
	{
	}
}
