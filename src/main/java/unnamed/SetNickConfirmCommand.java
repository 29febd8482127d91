/*
 * Sends the status text from SetNickCommand's dialog. Blank text clears it: in mode 0 the stored
 * nickname becomes an empty string, a null subscription is sent and the title is emptied.
 * Otherwise mode 0 stores the text as the nickname and sends it with sendSubscriptionEx, plus
 * sendPair when the primary menu item is checked. Other modes just send the text. Inputs are reset
 * in every case.
 */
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
		if (TextLayout.trimSpaces(MainCanvas.input.getText()) == null
			|| TextLayout.trimSpaces(MainCanvas.input.getText()).length() <= 0)
		{
			if (owner.screen.mode == 0) // our own nickname
			{
				// Mode 0 keeps an empty string rather than null; SetStatusOfflineCommand turns
				// that empty string back into null before sending.
				MainCanvas.nickname = "";
			}
			ServerSession.getInstance().sendSubscription((short) 2, (short) 0, null, owner.screen.mode);
			owner.screen.updateTitle("");
		}
		else
		{
			if (owner.screen.mode == 0) // our own nickname
			{
				MainCanvas.nickname = MainCanvas.input.getText();
			
				ServerSession.getInstance().sendSubscriptionEx((short) 2, (short) 0,
															MainCanvas.nickname, owner.screen.mode, true);
															
				if (MenuScreen.primaryItem.checked)
				{
					ServerSession.getInstance().sendPair(MainCanvas.nickname, null);
				}
			}
			else
			{
				ServerSession.getInstance().sendSubscription((short) 2, (short) 0, 
														MainCanvas.input.getText(), owner.screen.mode);
			}
			
			// The title gets the raw, untrimmed text.
			owner.screen.updateTitle(MainCanvas.input.getText());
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
