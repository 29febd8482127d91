/*
 * Task that asks in an OK/cancel dialog whether to remove the avatar. OK runs a ClearImageAction,
 * which gets back to the AccountScreen2 through getOwner.
 */
package unnamed;

import calrarel.CalraRel;

class ShowOptionsAction2 implements Task
{
	final AccountScreen2 owner;

	static
	{
		CalraRel.classLoaded("qr");
	}

	ShowOptionsAction2(AccountScreen2 owner)
	{
		this.owner = owner;
	}

	public void run()
	{
		Task[] tasks =
		{new ClearImageAction(this), MainCanvas.cancelAction};
		String[] items =
		{Strings.getInstance().okLabel, Strings.getInstance().cancelLabel};

		MainCanvas.showDialog(Strings.getInstance().removeAvatarQuestion, items, tasks, 1);
	}

	AccountScreen2 getOwner()
	{
		return owner;
	}

	public static void staticClinitSuperClone()
	{
		CalraRel.classLoaded("qr");
	}

	public static void staticSuperCleaningRoutine()
	{
	}
}
