/*
 * Clears the overlay, adds the screen's soft-key commands and opens the right screen with 13 at
 * the screen's y5 position.
 */
package unnamed;

import calrarel.CalraRel;

// Save game
class SaveGameCommand implements Task
{
	final BaseScreen screen;

	static
	{
		CalraRel.classLoaded("ha");
	}

	SaveGameCommand(BaseScreen screen)
	{
		this.screen = screen;
	}

	public void run() 
	{
		screen.clearOverlayItems();
		screen.addSoftKeys();
		screen.openRightScreen(13, screen.y5);
	}

	public static void staticClinitSuperClone()
	{
		CalraRel.classLoaded("ha");
	}

	public static void staticSuperCleaningRoutine()
	{
	}
}
