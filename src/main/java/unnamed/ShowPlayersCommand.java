/*
 * Closes two dialogs in a row, then asks the server session to add a history entry for the screen
 * model's current id, passing 0 and false.
 */
package unnamed;

import calrarel.CalraRel;

// Class for showing players from site
class ShowPlayersCommand implements Task
{
	final BaseScreen screen;

	static
	{
		CalraRel.classLoaded("hm");
	}

	ShowPlayersCommand(BaseScreen screen)
	{
		this.screen = screen;
	}

	public void run() 
	{
		MainCanvas.closeDialog();
		MainCanvas.closeDialog();
		
		ServerSession.getInstance().addHistory(screen.screenModel.currentId(), 
											0, false);
	}

	public static void staticClinitSuperClone()
	{
		CalraRel.classLoaded("hm");
	}

	public static void staticSuperCleaningRoutine()
	{
	}
}
