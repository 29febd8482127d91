/*
 * Task that fills the owning AccountScreen2's overlay menu with only the help and exit commands.
 * It opens that menu as a right-side panel, passing -1 rather than a computed height.
 */
package unnamed;

import calrarel.CalraRel;

class ResetAction2 implements Task
{
	final AccountScreen2 owner;

	static
	{
		CalraRel.classLoaded("qt");
	}

	ResetAction2(AccountScreen2 owner)
	{
		this.owner = owner;
	}

	public void run()
	{
		owner.clearOverlayItems();
		owner.addOverlayItem(AppConfig.getHelpCommand());
		owner.addOverlayItem(AppConfig.getExitCommand());

		owner.openRightScreen(13, -1);
	}

	public static void staticClinitSuperClone()
	{
		CalraRel.classLoaded("qt");
	}

	public static void staticSuperCleaningRoutine()
	{
	}
}
