package unnamed;

import calrarel.CalraRel;

// Class for inviting player confirmation
class InviteConfirmCommand implements Task
{
	final InviteCommand owner;

	static
	{
		CalraRel.classLoaded("gs");
	}

	InviteConfirmCommand(InviteCommand owner)
	{
		this.owner = owner;
	}

	public void run() 
	{
		if (TextLayout.trimSpaces(MainCanvas.nameInput.getText()) == null
			|| TextLayout.trimSpaces(MainCanvas.nameInput.getText()).length() <= 0)
		{
			MainCanvas.showMessage(Strings.getInstance().emptyNameInvite, 5);
		}
		else
		{
			if (owner.screen.screenModel.containsBuddy(MainCanvas.nameInput.getText().toLowerCase()))
			{
				MainCanvas.showMessage(Strings.getInstance().alreadyInList, 5);
			}
			else
			{
				ServerSession.getInstance().sendGetItem(MainCanvas.nameInput.getText().toLowerCase(), MainCanvas.groupInput.getValue(), (short) 0);
				MainCanvas.resetInputs();
				MainCanvas.showWait(Strings.getInstance().pleaseWait);
			}
		}
	}

	public static void staticClinitSuperClone()
	{
		CalraRel.classLoaded("gs");
	}

	public static void staticSuperCleaningRoutine()
	{
	}

}
