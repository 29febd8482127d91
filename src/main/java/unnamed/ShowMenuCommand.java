/*
 * Delegates entirely to MainCanvas.showMainMenu when run, taking nothing from the stored screen.
 */
package unnamed;

import calrarel.CalraRel;

// Show menu screen
class ShowMenuCommand implements Task
{
	final BaseScreen screen;

	static
	{
		CalraRel.classLoaded("gh");
	}

	ShowMenuCommand(BaseScreen screen)
	{
		this.screen = screen;
	}

	public void run() 
	{
		MainCanvas.showMainMenu();
	}

	public static void staticClinitSuperClone()
	{
		CalraRel.classLoaded("gh");
	}

	public static void staticSuperCleaningRoutine()
	{
	}
}
