/*
 * Task that opens the help screen through MainCanvas.showHelp when run.
 */
package unnamed;

import calrarel.CalraRel;

class HelpAction implements Task
{
	final AccountScreen2 owner;

	static
	{
		CalraRel.classLoaded("qu");
	}

	HelpAction(AccountScreen2 owner)
	{
		this.owner = owner;
	}

	public void run()
	{
		MainCanvas.showHelp();
	}

	public static void staticClinitSuperClone()
	{
		CalraRel.classLoaded("qu");
	}

	public static void staticSuperCleaningRoutine()
	{
	}
}
