package unnamed;

import calrarel.CalraRel;

// Class for renaming opponents etc confirmation
class RenameConfirmCommand implements Task
{
	final RenameCommand owner;

	static
	{
		CalraRel.classLoaded("gw");
	}

	RenameConfirmCommand(RenameCommand owner)
	{
		this.owner = owner;
	}

	public void run() 
	{
		if (MainCanvas.nameInput.getText() == null 
			|| TextLayout.trimSpaces(MainCanvas.nameInput.getText()).length() <= 0)
		{
			MainCanvas.showMessage(Strings.getInstance().emptyRename, 5);
		}
		else
		{
			if (owner.screen.screenModel.containsContact(TextLayout.trimSpaces(MainCanvas.nameInput.getText())))
			{
				MainCanvas.showMessage(Strings.getInstance().contactExists);
			}
			else
			{
				ServerSession.getInstance().sendNickname(owner.screen.screenModel.currentContact().getName(), 
														MainCanvas.nameInput.getText(),
														owner.screen.playerIndex);
				owner.screen.screenModel.currentContact().setName(MainCanvas.nameInput.getText());
				owner.screen.screenModel.currentContact().setIdent(MainCanvas.nameInput.getText());
				owner.screen.screenModel.refresh();
				MainCanvas.resetInputs();
			}
		}
	}

	public static void staticClinitSuperClone()
	{
		CalraRel.classLoaded("gw");
	}

	public static void staticSuperCleaningRoutine()
	{
	}

}
