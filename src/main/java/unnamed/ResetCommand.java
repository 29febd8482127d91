/*
 * Clears the overlay, calls the screen's resetFlow, then opens the right screen with 13 and -1.
 */
package unnamed;

import calrarel.CalraRel;

// Reset the command
class ResetCommand implements Task
{
	final BaseScreen screen;

	static
	{
		CalraRel.classLoaded("gt");
	}

	ResetCommand(BaseScreen screen)
	{
		this.screen = screen;
	}

	public void run() 
	{
		screen.clearOverlayItems();
		screen.resetFlow();
		screen.openRightScreen(13, -1);
	}

	public static void staticClinitSuperClone()
	{
		CalraRel.classLoaded("gt");
	}

	public static void staticSuperCleaningRoutine()
	{
	}
}
