/*
 * Task that opens the first configured root item on the main canvas. MainMenuScreen3 attaches it
 * when AppConfig.rootItems holds exactly one item.
 */
package unnamed;

import calrarel.CalraRel;

class PlayAction2 implements Task
{
	final MainMenuScreen3 owner;

	static
	{
		CalraRel.classLoaded("qw");
	}

	PlayAction2(MainMenuScreen3 owner)
	{
		this.owner = owner;
	}

	public void run()
	{
		MainCanvas.openItem(AppConfig.rootItems[0], MainCanvas.getInstance(), true);
	}

	public static void staticClinitSuperClone()
	{
		CalraRel.classLoaded("qw");
	}

	public static void staticSuperCleaningRoutine()
	{
	}
}
