/*
 * Closes the current dialog and requests a plain download for the name of the item selected in the
 * screen model.
 */
package unnamed;

import calrarel.CalraRel;

// Logout
class LogoutCommand implements Task
{
	final BaseScreen screen;

	static
	{
		CalraRel.classLoaded("gm");
	}

	LogoutCommand(BaseScreen screen)
	{
		this.screen = screen;
	}

	public void run() 
	{
		MainCanvas.closeDialog();
		// Assumes an item is selected: a null from getSelectedItem would throw a
		// NullPointerException here.
		ServerSession.getInstance().requestDownloadPlain(screen.screenModel.getSelectedItem().getName());
	}

	public static void staticClinitSuperClone()
	{
		CalraRel.classLoaded("gm");
	}

	public static void staticSuperCleaningRoutine()
	{
	}
}
