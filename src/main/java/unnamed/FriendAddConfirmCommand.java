/*
 * Validates the text from FriendAddCommand's dialog. If the trimmed text is neither blank nor
 * already a contact in the owning screen's model, it is sent to the server as a menu entry. After
 * that, inputs are reset and the dialog is closed.
 */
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
		if (TextLayout.trimSpaces(MainCanvas.input.getText()) == null
			|| TextLayout.trimSpaces(MainCanvas.input.getText()).length() <= 0)
		{
			MainCanvas.showMessage(Strings.getInstance().enterGroupNameHint, 5);
		}
		else if (owner.screen.screenModel.containsContact((TextLayout.trimSpaces(MainCanvas.input.getText()))))
		{
			// The duplicate check and the sent name both use the trimmed text, without
			// lowercasing.
			MainCanvas.showMessage(Strings.getInstance().duplicatedGroupError, 5);
		}
		else
		{
			// Inputs are reset and the dialog closed only after a send; the two error branches
			// only show a message.
			ServerSession.getInstance().sendMenu(TextLayout.trimSpaces(MainCanvas.input.getText()), (short) 0);
			MainCanvas.resetInputs();
			MainCanvas.closeDialog();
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
