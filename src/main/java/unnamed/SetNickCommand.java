/*
 * Opens the status-message dialog with OK running SetNickConfirmCommand and cancel running the
 * shared action. It passes 16 in mode 0 and 4 otherwise. It then caps input at 140 characters and
 * pre-fills the stored nickname if there is one.
 */
package unnamed;

import calrarel.CalraRel;

// Class for renaming myself
class SetNickCommand implements Task
{
	final BaseScreen screen;

	static
	{
		CalraRel.classLoaded("hf");
	}

	SetNickCommand(BaseScreen screen)
	{
		this.screen = screen;
	}

	public void run() 
	{
		if (screen.mode == 0)
		{
			MainCanvas.showDialog(Strings.getInstance().statusMessageTitle ,
				new String[] { Strings.getInstance().okLabel, Strings.getInstance().cancelLabel }, 
				new Task[] { new SetNickConfirmCommand(this), MainCanvas.cancelAction }, 
				16);
		}
		else
		{
			MainCanvas.showDialog(Strings.getInstance().statusMessageTitle ,
				new String[] { Strings.getInstance().okLabel, Strings.getInstance().cancelLabel }, 
				new Task[] { new SetNickConfirmCommand(this), MainCanvas.cancelAction }, 
				4);
		}
		
		// Both dialog branches share this limit and the pre-fill, so mode only changes the last
		// showDialog argument.
		MainCanvas.input.setMaxLength(140);
		
		if (MainCanvas.nickname != null)
		{
			MainCanvas.input.setText(MainCanvas.nickname);
		}
	}

	public static void staticClinitSuperClone()
	{
		CalraRel.classLoaded("hf");
	}

	public static void staticSuperCleaningRoutine()
	{
	}

}
