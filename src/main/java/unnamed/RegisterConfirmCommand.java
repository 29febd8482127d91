/*
 * Validates the three fields of the password dialog in order: each must be non-empty, the second
 * and third must match, and the second must be at least 6 characters. If the first field then
 * differs from the second, it shows a wait message, sets the register-pending flag and sends the
 * first and second fields through sendEncryptedText. If the two are equal, it only closes the
 * dialog.
 */
package unnamed;

import calrarel.CalraRel;

// Registration confirmation
class RegisterConfirmCommand implements Task
{
	final RegisterCommand owner;

	static
	{
		CalraRel.classLoaded("hc");
	}

	RegisterConfirmCommand(RegisterCommand owner)
	{
		this.owner = owner;
	}

	public void run() 
	{
		// Any empty field gives the same not-enough-info message, whichever field it is.
		if (MainCanvas.input.getText() != null && MainCanvas.input.getText().length()  > 0)
		{
			if (MainCanvas.secondInput.getText() != null
				&& MainCanvas.secondInput.getText().length()  > 0)
			{
				if ((MainCanvas.thirdInput.getText()) != null && (MainCanvas.thirdInput.getText().length() > 0))
				{
					if (!MainCanvas.secondInput.getText().equals(MainCanvas.thirdInput.getText()))
					{
						MainCanvas.showMessage(Strings.getInstance().passwordMismatchError, 5);
					}
					else if (MainCanvas.secondInput.getText().length() < 6)
					{
						// Checked after the match test, so "abc" in both fields reports too short,
						// while "abcdef" and "abcdeg" report a mismatch.
						MainCanvas.showMessage(Strings.getInstance().passwordTooShortError, 5);
					}
					else
					{
						// The same text in the first and second field sends nothing; e.g.
						// "secret1" in all three fields just closes the dialog.
						if (!MainCanvas.input.getText().equals(MainCanvas.secondInput.getText()))
						{
							MainCanvas.showWait(Strings.getInstance().pleaseWaitText);
							
							// Set before the request is sent, so the flag is already true when any
							// reply arrives.
							MainCanvas.registerPending = true;
							ServerSession.getInstance().sendEncryptedText(MainCanvas.input.getText(),
																		  MainCanvas.secondInput.getText());
						}
						else
						{
							MainCanvas.closeDialog();
						}
					}
				}
				else
				{
					MainCanvas.showMessage(Strings.getInstance().notEnoughInfoError, 5);
				}
			}
			else
			{
				MainCanvas.showMessage(Strings.getInstance().notEnoughInfoError, 5);
			}
		}
		else
		{
			MainCanvas.showMessage(Strings.getInstance().notEnoughInfoError, 5);
		}
	}

	public static void staticClinitSuperClone()
	{
		CalraRel.classLoaded("hc");
	}

	public static void staticSuperCleaningRoutine()
	{
	}

}
