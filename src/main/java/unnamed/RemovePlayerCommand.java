/*
 * Shows a wait message and asks the server session to remove the contact with the screen model's
 * current id. The model itself is not changed here, unlike RemoveBuddyCancelCommand, which removes
 * the entry locally.
 */
package unnamed;

import calrarel.CalraRel;

// Class for removing opponent from buddy list
class RemovePlayerCommand implements Task
{
	final BaseScreen screen;

	static
	{
		CalraRel.classLoaded("hn");
	}

	RemovePlayerCommand(BaseScreen screen)
	{
		this.screen = screen;
	}

	public void run() 
	{
		MainCanvas.showWait(Strings.getInstance().pleaseWaitText);
		
		ServerSession.getInstance().sendRemoveContact(screen.screenModel.currentId());
	}

	public static void staticClinitSuperClone()
	{
		CalraRel.classLoaded("hn");
	}

	public static void staticSuperCleaningRoutine()
	{
	}

}
