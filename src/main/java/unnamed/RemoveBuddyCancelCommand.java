/*
 * Runs on yes in the delete-contact question. It shows a wait message and sends the current id
 * with the current category's name. Then it removes that id from the screen model and closes the
 * dialog.
 */
package unnamed;

import calrarel.CalraRel;

// Class for removing opponent from buddy list (cancel form)
class RemoveBuddyCancelCommand implements Task
{
	final RemoveBuddyCommand owner;

	static
	{
		CalraRel.classLoaded("gq");
	}

	RemoveBuddyCancelCommand(RemoveBuddyCommand owner)
	{
		this.owner = owner;
	}

	public void run() 
	{
		MainCanvas.showWait(Strings.getInstance().pleaseWaitText);
		ServerSession.getInstance().sendSetItem(owner.screen.screenModel.currentId(), 
										owner.screen.screenModel.getCategory().getName(),
										(short) 0);
										
		// The local removal does not wait for a server reply; the model changes right after the
		// request is sent.
		owner.screen.screenModel.removeBuddy(owner.screen.screenModel.currentId());
		MainCanvas.closeDialog();
	}

	public static void staticClinitSuperClone()
	{
		CalraRel.classLoaded("gq");
	}

	public static void staticSuperCleaningRoutine()
	{
	}

}
