package unnamed;

import calrarel.CalraRel;

class EditNameAction implements Task
{
	final MainMenuScreen3 owner;

	static
	{
		CalraRel.classLoaded("qx");
	}

	EditNameAction(MainMenuScreen3 owner)
	{
		this.owner = owner;
	}

	public void perform()
	{
		String[] items =
		{Strings.getInstance().M, Strings.getInstance().y};
		Task[] tasks =
		{new NameConfirmAction(this), MainCanvas.cancelTask};

		if (owner.mode == 0) {
			MainCanvas.showMenuDialog(Strings.getInstance().ca, items, tasks, 16);
		} else {
			MainCanvas.showMenuDialog(Strings.getInstance().ca, items, tasks, 4);
		}
		MainCanvas.inputBox.setMaxLength(140);

		if (MainCanvas.nickname != null) {
			MainCanvas.inputBox.setText(MainCanvas.nickname);
		}
	}

	MainMenuScreen3 getOwner()
	{
		return owner;
	}

	public static void staticClinitSuperClone()
	{
		CalraRel.classLoaded("qx");
	}

	public static void staticSuperCleaningRoutine()
	{
	}
}
