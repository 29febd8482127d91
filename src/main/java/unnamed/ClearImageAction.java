/*
 * Task run when the avatar-removal dialog is confirmed. It clears the image on the owning account
 * screen and on that screen's image item, sends a one-byte zero message through the server
 * session, and closes the dialog.
 */
package unnamed;

import calrarel.CalraRel;

class ClearImageAction implements Task
{
	final ShowOptionsAction2 owner;

	static
	{
		CalraRel.classLoaded("qs");
	}

	ClearImageAction(ShowOptionsAction2 owner)
	{
		this.owner = owner;
	}

	public void run()
	{
		owner.getOwner().setImage(null);
		owner.getOwner().getImageItem().image = null;
		ServerSession.getInstance().sendBinaryMessage(new byte[1], (short) 0);
		MainCanvas.closeDialog();
	}

	public static void staticClinitSuperClone()
	{
		CalraRel.classLoaded("qs");
	}

	public static void staticSuperCleaningRoutine()
	{
	}
}
