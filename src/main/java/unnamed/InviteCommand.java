/*
 * Opens the nickname prompt with OK running InviteConfirmCommand and cancel running the shared
 * cancel action. Unlike the other prompts here, it passes 3 as the last argument and sets no
 * length limit on the input.
 */
package unnamed;

import calrarel.CalraRel;

// Class for inviting player
class InviteCommand implements Task
{
	final BaseScreen screen;

	static
	{
		CalraRel.classLoaded("gr");
	}

	InviteCommand(BaseScreen screen)
	{
		this.screen = screen;
	}

	public void run() 
	{
		MainCanvas.showDialog(Strings.getInstance().enterOlaNickHint,
			new String[] {  Strings.getInstance().okLabel , Strings.getInstance().cancelLabel },
			new Task[] { new InviteConfirmCommand(this), MainCanvas.cancelAction }, 3);
	}

	public static void staticClinitSuperClone()
	{
		CalraRel.classLoaded("gr");
	}

	public static void staticSuperCleaningRoutine()
	{
	}

}
