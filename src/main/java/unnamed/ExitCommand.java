/*
 * Marks the canvas busy and then asks the server session for a plain download keyed by the current
 * player name.
 */
package unnamed;

import calrarel.CalraRel;

// Exit the game
class ExitCommand implements Task
{
	static
	{
		CalraRel.classLoaded("gn");
	}

	public void run() 
	{
		MainCanvas.setBusy(true);
		ServerSession.getInstance().requestDownloadPlain(MainCanvas.playerName);
	}

	public static void staticClinitSuperClone()
	{
		CalraRel.classLoaded("gn");
	}

	public static void staticSuperCleaningRoutine()
	{
	}
}
