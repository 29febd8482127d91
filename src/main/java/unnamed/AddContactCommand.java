/*
 * Opens a nickname prompt whose add button runs AddContactConfirmCommand and whose cancel button
 * runs the shared cancel action.
 */
package unnamed;

import calrarel.CalraRel;

// Class for adding new friend
class AddContactCommand implements Task
{
	final BaseScreen screen;

	static
	{
		CalraRel.classLoaded("hd");
	}

	AddContactCommand(BaseScreen screen)
	{
		this.screen = screen;
	}

	public void run() 
	{
		MainCanvas.showDialog(Strings.getInstance().addNickLabel, 
			new String[] { Strings.getInstance().addLabel, Strings.getInstance().cancelLabel }, 
			new Task[] { new AddContactConfirmCommand(this), MainCanvas.cancelAction }, 
			4);
		// Caps the shared input field that the confirm step reads at 99 characters.
		MainCanvas.input.setMaxLength(99);
	}

	public static void staticClinitSuperClone()
	{
		CalraRel.classLoaded("hd");
	}

	public static void staticSuperCleaningRoutine()
	{
	}

}
