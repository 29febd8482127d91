/*
 * Deletes the selected group. It shows a wait message, sends the category's second name with
 * sendFormat, closes the dialog and then removes the group from the screen model by that same
 * name.
 */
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
		MainCanvas.showWait(Strings.getInstance().pleaseWaitText);
		ServerSession.getInstance().sendFormat(
											owner.screen.screenModel.getCategory().getName2(),
											(short) 0);
		MainCanvas.closeDialog();
		// Removal uses getName2, the name shown in the delete question, not getName.
		owner.screen.screenModel.removeContact(owner.screen.screenModel.getCategory().getName2());
	}

	public static void staticClinitSuperClone()
	{
		CalraRel.classLoaded("gp");
	}

	public static void staticSuperCleaningRoutine()
	{
	}

}
