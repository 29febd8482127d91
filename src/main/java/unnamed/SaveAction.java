/*
 * Task that submits the account form. Nothing is sent unless the owner's isValid check passes.
 * When it does, a waiting indicator is shown, and the name, the password and the remember box's
 * date in milliseconds are sent through the server session.
 */
package unnamed;

import calrarel.CalraRel;

class SaveAction implements Task
{
	final AccountScreen2 owner;

	static
	{
		CalraRel.classLoaded("qq");
	}

	SaveAction(AccountScreen2 owner)
	{
		this.owner = owner;
	}

	public void run()
	{
		if (owner.isValid())
		{
			MainCanvas.showWaiting();
			// Image bytes are included only when the avatar was changed. Otherwise null is sent in
			// their place.
			if (owner.avatarChanged)
			{

				ServerSession.getInstance().sendMessage(owner.getNameField().getText(), owner.getPasswordField().getText(), new Long(owner.getRememberBox().getDateMillis()), owner.getImageData());
			}
			else
			{

				ServerSession.getInstance().sendMessage(owner.getNameField().getText(), owner.getPasswordField().getText(), new Long(owner.getRememberBox().getDateMillis()), null);
			}
		}
	}

	public static void staticClinitSuperClone()
	{
		CalraRel.classLoaded("qq");
	}

	public static void staticSuperCleaningRoutine()
	{
	}
}
