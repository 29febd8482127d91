package unnamed;

import calrarel.CalraRel;

// Class for removing opponent from contacts
class RemoveBuddyConfirmCommand implements Task
{
	final RemoveBuddyCommand owner;

	static
	{
		CalraRel.classLoaded("gp");
	}

	RemoveBuddyConfirmCommand(RemoveBuddyCommand owner)
	{
		this.owner = owner;
	}

	public void run() 
	{
		MainCanvas.showWait(Strings.getInstance().pleaseWait);
		ServerSession.getInstance().sendFormat(
											owner.screen.screenModel.currentContact().getIdent(),
											(short) 0);
		MainCanvas.hideDialog();
		owner.screen.screenModel.removeContact(owner.screen.screenModel.currentContact().getIdent());
	}

	public static void staticClinitSuperClone()
	{
		CalraRel.classLoaded("gp");
	}

	public static void staticSuperCleaningRoutine()
	{
	}

}
