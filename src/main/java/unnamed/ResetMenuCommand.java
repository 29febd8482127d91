/*
 * Resets the main canvas menu for the current player name; unlike most commands here, it holds no
 * screen reference.
 */
package unnamed;

import calrarel.CalraRel;

class ResetMenuCommand implements Task
{
	static
	{
		CalraRel.classLoaded("hj");
	}

	public void run() 
	{
		MainCanvas.resetMenu(MainCanvas.playerName);
	}

	public static void staticClinitSuperClone()
	{
		CalraRel.classLoaded("hj");
	}

	public static void staticSuperCleaningRoutine()
	{
	}

}
