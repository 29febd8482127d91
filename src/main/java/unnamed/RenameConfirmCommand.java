/*
 * Applies a group rename from RenameCommand's dialog. Blank text shows the new-group-name message,
 * and a name already in the model shows a duplicate message. Otherwise the old and new names are
 * sent with the screen's mode, and both category names are set to the new text. Finally the model
 * is marked dirty and inputs are reset.
 */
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
		if (MainCanvas.input.getText() == null 
			|| TextLayout.trimSpaces(MainCanvas.input.getText()).length() <= 0)
		{
			MainCanvas.showMessage(Strings.getInstance().newGroupNameLabel, 5);
		}
		else
		{
			if (owner.screen.screenModel.containsContact(TextLayout.trimSpaces(MainCanvas.input.getText())))
			{
				MainCanvas.showMessage(Strings.getInstance().duplicatedGroupError);
			}
			else
			{
				// The old name is read here, before setName below overwrites it. The duplicate
				// check trims the text, but the name sent and stored is untrimmed.
				ServerSession.getInstance().sendKeyValue(owner.screen.screenModel.getCategory().getName(), 
														MainCanvas.input.getText(),
														owner.screen.mode);
				owner.screen.screenModel.getCategory().setName(MainCanvas.input.getText());
				owner.screen.screenModel.getCategory().setName2(MainCanvas.input.getText());
				owner.screen.screenModel.markDirty();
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
