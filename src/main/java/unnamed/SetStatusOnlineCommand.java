/*
 * Sends status 1 with no text for the screen's mode. It records 1 in statusPlayer0 for mode 0 or
 * statusPlayer1 otherwise. Unlike the offline command, it never sends the stored nickname.
 */
package unnamed;

import calrarel.CalraRel;

// Class for setting online status
class SetStatusOnlineCommand implements Task
{
	final BaseScreen screen;

	static
	{
		CalraRel.classLoaded("hi");
	}

	SetStatusOnlineCommand(BaseScreen screen)
	{
		this.screen = screen;
	}

	public void run() 
	{
		ServerSession.getInstance().sendSubscription((short) 1, (short) 0, 
												null, screen.mode);
																										
		if (screen.mode == 0) MainCanvas.statusPlayer0 = 1;
		else MainCanvas.statusPlayer1 = 1;
	}

	public static void staticClinitSuperClone()
	{
		CalraRel.classLoaded("hi");
	}

	public static void staticSuperCleaningRoutine()
	{
	}

}
