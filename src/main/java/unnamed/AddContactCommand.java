package unnamed;

import calrarel.CalraRel;

// Class for adding new friend
class AddContactCommand implements Task
{
	final BaseScreen screen;

	static
	{
		CalraRel.classLoaded("hd");
	}

	AddContactCommand(BaseScreen screen)
	{
		this.screen = screen;
	}

	public void run() 
	{
		MainCanvas.showPrompt(Strings.getInstance().addContactTitle, 
			new String[] { Strings.getInstance().addContactConfirm, Strings.getInstance().cancel }, 
			new Task[] { new AddContactConfirmCommand(this), MainCanvas.cancelAction }, 
			4);
		MainCanvas.nameInput.setMaxLength(99);
	}

	public static void staticClinitSuperClone()
	{
		CalraRel.classLoaded("hd");
	}

	public static void staticSuperCleaningRoutine()
	{
	}

}
