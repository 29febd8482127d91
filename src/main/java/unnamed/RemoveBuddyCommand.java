/*
 * Asks for confirmation before deleting the selection in the screen model. A selected folder that
 * still has children only shows a group-not-empty message. An empty folder gets a yes/no dialog
 * naming it that leads to RemoveBuddyConfirmCommand. Any other selection gets a yes/no dialog
 * naming the current id that leads to RemoveBuddyCancelCommand.
 */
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
		if (screen.screenModel.isFolderSelected())
		{
			// A null children array counts as empty, the same as a zero-length one.
			if (screen.screenModel.getCategory().getChildren() != null && screen.screenModel.getCategory().getChildren().length > 0)
			{
				MainCanvas.showMessage(Strings.getInstance().groupNotEmptyError);
			}
			else
			{
				MainCanvas.showDialog(Strings.getInstance().deleteGroupQuestion + " " + screen.screenModel.getCategory().getName2() + "?",
					new String[] { Strings.getInstance().yesLabel , Strings.getInstance().noLabel },
					new Task[] { new RemoveBuddyConfirmCommand(this), MainCanvas.cancelAction },
					1);
			}
		}
		else
		{
			MainCanvas.showDialog(Strings.getInstance().deleteNickQuestion + " " + screen.screenModel.currentId() + "?",
				new String[] {  Strings.getInstance().yesLabel , Strings.getInstance().noLabel },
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
