package unnamed;

import calrarel.CalraRel;

// Class for removing opponent from contacts
class RemoveBuddyCommand implements Task
{
	final BaseScreen screen;

	static
	{
		CalraRel.classLoaded("go");
	}

	RemoveBuddyCommand(BaseScreen screen)
	{
		this.screen = screen;
	}

	public void run() 
	{
		if (screen.screenModel.isBuddy())
		{
			if (screen.screenModel.currentContact().getChildren() != null && screen.screenModel.currentContact().getChildren().length > 0)
			{
				MainCanvas.showMessage(Strings.getInstance().deleteConfirm);
			}
			else
			{
				MainCanvas.showPrompt(Strings.getInstance().removePrompt + " " + screen.screenModel.currentContact().getIdent() + "?",
					new String[] { Strings.getInstance().yes , Strings.getInstance().no },
					new Task[] { new RemoveBuddyConfirmCommand(this), MainCanvas.cancelAction },
					1);
			}
		}
		else
		{
			MainCanvas.showPrompt(Strings.getInstance().removeBuddyPrompt + " " + screen.screenModel.currentId() + "?",
				new String[] {  Strings.getInstance().yes , Strings.getInstance().no },
				new Task[] { new RemoveBuddyCancelCommand(this), MainCanvas.cancelAction },
				1);
		}
	}

	public static void staticClinitSuperClone()
	{
		CalraRel.classLoaded("go");
	}

	public static void staticSuperCleaningRoutine()
	{
	}

}
