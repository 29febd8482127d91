/*
 * Clears all inputs and then opens the profile-password dialog, with OK running
 * RegisterConfirmCommand and cancel running the shared cancel action.
 */
package unnamed;

import calrarel.CalraRel;

// Registration prompt
class RegisterCommand implements Task
{
	final BaseScreen screen;

	static
	{
		CalraRel.classLoaded("hb");
	}

	RegisterCommand(BaseScreen screen)
	{
		this.screen = screen;
	}

	public void run() 
	{
		// Resetting before the dialog opens keeps leftover text from earlier prompts out of the
		// fields the confirm step checks.
		MainCanvas.resetInputs();
		MainCanvas.showDialog(Strings.getInstance().profilePasswordLabel, 
			new String[] { Strings.getInstance().okLabel , Strings.getInstance().cancelLabel }, 
			new Task[] { new RegisterConfirmCommand(this), MainCanvas.cancelAction }, 
			8);
	}

	public static void staticClinitSuperClone()
	{
		CalraRel.classLoaded("hb");
	}

	public static void staticSuperCleaningRoutine()
	{
	}

}
