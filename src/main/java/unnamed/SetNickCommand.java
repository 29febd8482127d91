package unnamed;

import calrarel.CalraRel;

// Class for renaming myself
class SetNickCommand implements Task
{
	final BaseScreen screen;

	static
	{
		CalraRel.classLoaded("hf");
	}

	SetNickCommand(BaseScreen screen)
	{
		this.screen = screen;
	}

	public void run() 
	{
		if (screen.playerIndex == 0)
		{
			MainCanvas.showPrompt(Strings.getInstance().setNickTitle ,
				new String[] { Strings.getInstance().confirm, Strings.getInstance().cancel }, 
				new Task[] { new SetNickConfirmCommand(this), MainCanvas.cancelAction }, 
				16);
		}
		else
		{
			MainCanvas.showPrompt(Strings.getInstance().setNickTitle ,
				new String[] { Strings.getInstance().confirm, Strings.getInstance().cancel }, 
				new Task[] { new SetNickConfirmCommand(this), MainCanvas.cancelAction }, 
				4);
		}
		
		MainCanvas.nameInput.setMaxLength(140);
		
		if (MainCanvas.nickname != null)
		{
			MainCanvas.nameInput.setText(MainCanvas.nickname);
		}
	}

	public static void staticClinitSuperClone()
	{
		CalraRel.classLoaded("hf");
	}

	public static void staticSuperCleaningRoutine()
	{
	}

}
