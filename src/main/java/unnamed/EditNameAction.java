/*
 * Task that opens a text-input dialog with change and cancel choices for editing the nickname. The
 * change choice runs a NameConfirmAction, which reaches the MainMenuScreen3 back through getOwner.
 */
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

	public void run()
	{
		String[] items =
		{Strings.getInstance().changeLabel, Strings.getInstance().cancelLabel};
		Task[] tasks =
		{new NameConfirmAction(this), MainCanvas.cancelAction};

		// Only the last dialog argument depends on the owner's mode: 16 when mode is 0, otherwise
		// 4.
		if (owner.mode == 0) {
			MainCanvas.showDialog(Strings.getInstance().statusMessageTitle, items, tasks, 16);
		} else {
			MainCanvas.showDialog(Strings.getInstance().statusMessageTitle, items, tasks, 4);
		}
		// The input is capped at 140 characters. It is prefilled only when a nickname already
		// exists.
		MainCanvas.input.setMaxLength(140);

		if (MainCanvas.nickname != null) {
			MainCanvas.input.setText(MainCanvas.nickname);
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
