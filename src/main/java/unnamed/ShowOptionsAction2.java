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

	public void perform()
	{
		Task[] tasks =
		{new ClearImageAction(this), MainCanvas.cancelTask};
		String[] items =
		{Strings.getInstance().b, Strings.getInstance().y};

		MainCanvas.showMenuDialog(Strings.getInstance().eE, items, tasks, 1);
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
