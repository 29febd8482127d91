/*
 * Clears the canvas stats and records the selected item's name in the static
 * CharacterSelectScreen.pendingName.
 */
package unnamed;

import calrarel.CalraRel;

// Clears the stats and stores the selected item's name
class SaveStatsCommand implements Task
{
	final BaseScreen screen;

	static
	{
		CalraRel.classLoaded("gl");
	}

	SaveStatsCommand(BaseScreen screen)
	{
		this.screen = screen;
	}

	public void run() 
	{
		MainCanvas.clearStats();
		
		// Needs a selected item; if getSelectedItem returns null this line throws after the stats
		// are already cleared.
		CharacterSelectScreen.pendingName = screen.screenModel.getSelectedItem().getName();
	}

	public static void staticClinitSuperClone()
	{
		CalraRel.classLoaded("gl");
	}

	public static void staticSuperCleaningRoutine()
	{
	}
}
