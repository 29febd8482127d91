package unnamed;

import calrarel.CalraRel;

// Closes the screen and sends a cancel request
class DisconnectCommand implements Task
{
	static
	{
		CalraRel.classLoaded("gy");
	}

	public void run() 
	{
		// Closes the dialog first, then sends the cancel request.
		MainCanvas.closeDialog();
		ServerSession.getInstance().sendCancel();
	}

	public static void staticClinitSuperClone()
	{
		CalraRel.classLoaded("gy");
	}

	public static void staticSuperCleaningRoutine()
	{
	}
}
