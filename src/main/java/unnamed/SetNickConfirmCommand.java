package unnamed;

import calrarel.CalraRel;

// Class for renaming myself confirmation
class SetNickConfirmCommand implements Task
{
	final SetNickCommand owner;

	static
	{
		CalraRel.classLoaded("hg");
	}

	SetNickConfirmCommand(SetNickCommand owner)
	{
		this.owner = owner;
	}

	public void run() 
	{
		if (TextLayout.trimSpaces(MainCanvas.nameInput.getText()) == null
			|| TextLayout.trimSpaces(MainCanvas.nameInput.getText()).length() <= 0)
		{
			ServerSession.getInstance().sendSubscription((short) 2, (short) 0, null, owner.screen.playerIndex);
			owner.screen.updateTitle("");
		}
		else
		{
			if (owner.screen.playerIndex == 0) // our own nickname
			{
				MainCanvas.nickname = MainCanvas.nameInput.getText();
			
				ServerSession.getInstance().sendSubscriptionEx((short) 2, (short) 0,
															MainCanvas.nickname, owner.screen.playerIndex, true);
															
				if (MenuScreen.primaryItem.enabled)
				{
					ServerSession.getInstance().sendPair(MainCanvas.nickname, null);
				}
			}
			else
			{
				ServerSession.getInstance().sendSubscription((short) 2, (short) 0, 
														MainCanvas.nameInput.getText(), owner.screen.playerIndex);
			}
			
			owner.screen.updateTitle(MainCanvas.nameInput.getText());
		}
		
		MainCanvas.resetInputs();
	}

	public static void staticClinitSuperClone()
	{
		CalraRel.classLoaded("hg");
	}

	public static void staticSuperCleaningRoutine()
	{
	}

}
