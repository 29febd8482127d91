/*
 * Starts a rename. When a folder is selected, it opens a dialog whose prompt includes the
 * category's current name, with OK running RenameConfirmCommand and cancel running the shared
 * action. For any other selection it shows the screen's welcome dialog instead.
 */
package unnamed;

import calrarel.CalraRel;

// Class for renaming opponents etc
class RenameCommand implements Task
{
	final BaseScreen screen;

	static
	{
		CalraRel.classLoaded("gv");
	}

	RenameCommand(BaseScreen screen)
	{
		this.screen = screen;
	}

	public void run() 
	{
		if (screen.screenModel.isFolderSelected())
		{
			// The prompt uses getName, while the delete question in RemoveBuddyCommand uses
			// getName2.
			MainCanvas.showDialog(Strings.getInstance().changeGroupNameText + " " + screen.screenModel.getCategory().getName() + " " + Strings.getInstance().toText,
				new String[] { Strings.getInstance().okLabel , Strings.getInstance().cancelLabel },
				new Task[] { new RenameConfirmCommand(this), MainCanvas.cancelAction },
				4);
		}
		else
		{
			screen.showWelcomeDialog();
		}
	}

	public static void staticClinitSuperClone()
	{
		CalraRel.classLoaded("gv");
	}

	public static void staticSuperCleaningRoutine()
	{
	}

}
