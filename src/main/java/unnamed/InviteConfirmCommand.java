/*
 * Checks the invite nickname. Blank text after trimming shows an error, and a nickname already
 * among the screen model's contacts shows a duplicate error. Otherwise the lowercased text is sent
 * along with the picker's selected label, inputs are reset and a wait message is shown.
 */
package unnamed;

import calrarel.CalraRel;

// Class for inviting player confirmation
class InviteConfirmCommand implements Task
{
	final InviteCommand owner;

	static
	{
		CalraRel.classLoaded("gs");
	}

	InviteConfirmCommand(InviteCommand owner)
	{
		this.owner = owner;
	}

	public void run() 
	{
		if (TextLayout.trimSpaces(MainCanvas.input.getText()) == null
			|| TextLayout.trimSpaces(MainCanvas.input.getText()).length() <= 0)
		{
			MainCanvas.showMessage(Strings.getInstance().enterNickError, 5);
		}
		else
		{
			// Only the blank check trims; the duplicate check and the request both use the
			// lowercased text as typed.
			if (owner.screen.screenModel.containsContact(MainCanvas.input.getText().toLowerCase()))
			{
				MainCanvas.showMessage(Strings.getInstance().duplicatedNickError, 5);
			}
			else
			{
				ServerSession.getInstance().sendGetItem(MainCanvas.input.getText().toLowerCase(), MainCanvas.picker.getSelectedLabel(), (short) 0);
				MainCanvas.resetInputs();
				MainCanvas.showWait(Strings.getInstance().pleaseWaitText);
			}
		}
	}

	public static void staticClinitSuperClone()
	{
		CalraRel.classLoaded("gs");
	}

	public static void staticSuperCleaningRoutine()
	{
	}

}
