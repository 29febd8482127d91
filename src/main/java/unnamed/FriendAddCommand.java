/*
 * Opens a text prompt using the group-name hint, with OK running FriendAddConfirmCommand and
 * cancel running the shared cancel action.
 */
package unnamed;

import calrarel.CalraRel;

/** Class for adding new player friend */
class FriendAddCommand implements Task
{
	final BaseScreen screen;

	static
	{
		CalraRel.classLoaded("gj");
	}

	FriendAddCommand(BaseScreen screen)
	{
		this.screen = screen;
	}

	public void run() 
	{
		MainCanvas.showDialog(Strings.getInstance().enterGroupNameHint, 
			new String[] { Strings.getInstance().okLabel , Strings.getInstance().cancelLabel }, 
			new Task[] { new FriendAddConfirmCommand(this), MainCanvas.cancelAction }, 
			4);
		// The confirm step reads this same shared input, so the 20-character cap bounds the name
		// it sends.
		MainCanvas.input.setMaxLength(20);
	}

	public static void staticClinitSuperClone()
	{
		CalraRel.classLoaded("gj");
	}

	public static void staticSuperCleaningRoutine()
	{
	}

}
