package unnamed;

import calrarel.CalraRel;

// Class for renaming opponents etc
class RenameCommand implements Task
{
	final BaseScreen screen;

	static
	{
		CalraRel.classLoaded("gv");
	}

	RenameCommand(BaseScreen screen)
	{
		this.screen = screen;
	}

	public void run() 
	{
		if (screen.screenModel.isBuddy())
		{
			MainCanvas.showPrompt(Strings.getInstance().renamePrompt + " " + screen.screenModel.currentContact().getName() + " " + Strings.getInstance().renameSuffix,
				new String[] { Strings.getInstance().confirmYes , Strings.getInstance().no },
				new Task[] { new RenameConfirmCommand(this), MainCanvas.cancelAction },
				4);
		}
		else
		{
			screen.showWelcomeDialog();
		}
	}

	public static void staticClinitSuperClone()
	{
		CalraRel.classLoaded("gv");
	}

	public static void staticSuperCleaningRoutine()
	{
	}

}
