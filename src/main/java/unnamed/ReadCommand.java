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
		screen.menuContainer.openItem(screen.menuContainer.getSelected().getHint(), true);
	}

	public static void staticClinitSuperClone()
	{
		CalraRel.classLoaded("hl");
	}

	public static void staticSuperCleaningRoutine()
	{
	}
}
