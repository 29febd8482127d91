/*
 * Shows the item currently selected in the screen model through the screen's menu container,
 * passing true as the second argument.
 */
package unnamed;

import calrarel.CalraRel;

// Class to read item
class ReadCommand implements Task
{
	final BaseScreen screen;

	static
	{
		CalraRel.classLoaded("hl");
	}

	ReadCommand(BaseScreen screen)
	{
		this.screen = screen;
	}

	public void run() 
	{
		screen.menuContainer.showScreen(screen.screenModel.getSelectedItem(), true);
	}

	public static void staticClinitSuperClone()
	{
		CalraRel.classLoaded("hl");
	}

	public static void staticSuperCleaningRoutine()
	{
	}
}
