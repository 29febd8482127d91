package unnamed;

import calrarel.CalraRel;

/** Class for adding new player friend confirmation */
class FriendAddConfirmCommand implements Task
{

	final FriendAddCommand owner;

	static
	{
		CalraRel.classLoaded("gk");
	}

	FriendAddConfirmCommand(FriendAddCommand owner)
	{
		this.owner = owner;
	}

	public void run() 
	{
		if (TextLayout.trimSpaces(MainCanvas.nameInput.getText()) == null
			|| TextLayout.trimSpaces(MainCanvas.nameInput.getText()).length() <= 0)
		{
			MainCanvas.showMessage(Strings.getInstance().emptyName, 5);
		}
		else if (owner.screen.screenModel.containsContact((TextLayout.trimSpaces(MainCanvas.nameInput.getText()))))
		{
			MainCanvas.showMessage(Strings.getInstance().contactExists, 5);
		}
		else
		{
			ServerSession.getInstance().sendMenu(TextLayout.trimSpaces(MainCanvas.nameInput.getText()), (short) 0);
			MainCanvas.resetInputs();
			MainCanvas.closeScreen();
		}
	}

	public static void staticClinitSuperClone()
	{
		CalraRel.classLoaded("gk");
	}

	public static void staticSuperCleaningRoutine()
	{
	}

}
