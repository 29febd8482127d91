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
		MainCanvas.showPrompt(Strings.getInstance().inviteTitle,
			new String[] {  Strings.getInstance().ok , Strings.getInstance().cancel },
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
