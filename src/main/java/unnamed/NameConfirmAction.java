/*
 * Task that confirms the nickname dialog. If the input trims to null or empty, it clears the
 * nickname, sends a subscription update with no name and the negated primaryItem check, and blanks
 * the owner's title. Otherwise it sends the name with the flag true, and also pairs it when
 * primaryItem is checked. Both paths close the dialog.
 */
package unnamed;

import calrarel.CalraRel;

class NameConfirmAction implements Task
{
	final EditNameAction owner;

	static
	{
		CalraRel.classLoaded("qy");
	}

	NameConfirmAction(EditNameAction owner)
	{
		this.owner = owner;
	}

	public void run()
	{
		if (TextLayout.trimSpaces(MainCanvas.input.getText()) == null ||
				(TextLayout.trimSpaces(MainCanvas.input.getText())) != null && TextLayout.trimSpaces(MainCanvas.input.getText()).length() == 0)
		{
			ServerSession.getInstance().sendSubscriptionEx((short) 2, (short) 0, null, (short) 0, !MenuScreen.primaryItem.checked);
			MainCanvas.nickname = "";
			owner.getOwner().updateTitle(MainCanvas.nickname);
			MainCanvas.closeDialog();
		}
		else
		{
			// The untrimmed text is stored, sent and shown, so leading and trailing spaces are
			// kept.
			MainCanvas.nickname = MainCanvas.input.getText();
			ServerSession.getInstance().sendSubscriptionEx((short) 2, (short) 0, MainCanvas.nickname, (short) 0, true);

			if (MenuScreen.primaryItem.checked)
			{
				ServerSession.getInstance().sendPair(MainCanvas.nickname, null);
			}

			owner.getOwner().updateTitle(MainCanvas.input.getText());
			MainCanvas.closeDialog();
		}
	}

	public static void staticClinitSuperClone()
	{
		CalraRel.classLoaded("qy");
	}

	public static void staticSuperCleaningRoutine()
	{
	}
}
