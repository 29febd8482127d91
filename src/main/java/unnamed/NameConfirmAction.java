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

	public void perform()
	{
		if (TextLayout.trimSpaces(MainCanvas.inputBox.getText()) == null ||
				(TextLayout.trimSpaces(MainCanvas.inputBox.getText())) != null && TextLayout.trimSpaces(MainCanvas.inputBox.getText()).length() == 0)
		{
			ServerSession.getInstance().sendSubscriptionEx((short) 2, (short) 0, null, (short) 0, !MenuScreen.primaryItem.b);
			MainCanvas.nickname = "";
			owner.getOwner().updateTitle(MainCanvas.nickname);
			MainCanvas.closeScreen();
		}
		else
		{
			MainCanvas.nickname = MainCanvas.inputBox.getText();
			ServerSession.getInstance().sendSubscriptionEx((short) 2, (short) 0, MainCanvas.nickname, (short) 0, true);

			if (MenuScreen.primaryItem.b)
			{
				ServerSession.getInstance().sendPair(MainCanvas.nickname, null);
			}

			owner.getOwner().updateTitle(MainCanvas.inputBox.getText());
			MainCanvas.closeScreen();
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
