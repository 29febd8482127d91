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
		if (MainCanvas.nameInput.getText() != null && MainCanvas.nameInput.getText().length()  > 0)
		{
			if (MainCanvas.passwordInput.getText() != null
				&& MainCanvas.passwordInput.getText().length()  > 0)
			{
				if ((MainCanvas.confirmInput.getText()) != null && (MainCanvas.confirmInput.getText().length() > 0))
				{
					if (!MainCanvas.passwordInput.getText().equals(MainCanvas.confirmInput.getText()))
					{
						MainCanvas.showMessage(Strings.getInstance().passwordMismatch, 5);
					}
					else if (MainCanvas.passwordInput.getText().length() < 6)
					{
						MainCanvas.showMessage(Strings.getInstance().passwordTooShort, 5);
					}
					else
					{
						if (!MainCanvas.nameInput.getText().equals(MainCanvas.passwordInput.getText()))
						{
							MainCanvas.showWait(Strings.getInstance().pleaseWait);
							
							MainCanvas.registerPending = true;
							ServerSession.getInstance().sendEncryptedText(MainCanvas.nameInput.getText(),
																		  MainCanvas.passwordInput.getText());
						}
						else
						{
							MainCanvas.hideDialog();
						}
					}
				}
				else
				{
					MainCanvas.showMessage(Strings.getInstance().enterAll, 5);
				}
			}
			else
			{
				MainCanvas.showMessage(Strings.getInstance().enterAll, 5);
			}
		}
		else
		{
			MainCanvas.showMessage(Strings.getInstance().enterAll, 5);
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
