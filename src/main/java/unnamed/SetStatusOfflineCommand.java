/*
 * Sends status 2 for the screen's mode along with the stored nickname. It records 2 as that mode's
 * player status: statusPlayer0 for mode 0, statusPlayer1 otherwise.
 */
package unnamed;

import calrarel.CalraRel;

// Class for setting offline status
class SetStatusOfflineCommand implements Task
{
	final BaseScreen screen;

	static
	{
		CalraRel.classLoaded("hk");
	}

	SetStatusOfflineCommand(BaseScreen screen)
	{
		this.screen = screen;
	}

	public void run() 
	{
		// An empty nickname is stored back as null so it goes out as null; e.g. "" becomes null,
		// while "hi" is sent as is.
		if (MainCanvas.nickname != null && MainCanvas.nickname.length() == 0) MainCanvas.nickname = null;
		ServerSession.getInstance().sendSubscription((short) 2, (short) 0, MainCanvas.nickname, 
												screen.mode);
																										
		if (screen.mode == 0) 
			MainCanvas.statusPlayer0 = 2;
		else 
			MainCanvas.statusPlayer1 = 2;
	}

	public static void staticClinitSuperClone()
	{
		CalraRel.classLoaded("hk");
	}

	public static void staticSuperCleaningRoutine()
	{
	}

}
