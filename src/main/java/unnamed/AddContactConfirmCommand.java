package unnamed;

import calrarel.CalraRel;

// Class for adding new friend
class AddContactConfirmCommand implements Task
{
	final AddContactCommand owner;

	static
	{
		CalraRel.classLoaded("he");
	}

	AddContactConfirmCommand(AddContactCommand owner)
	{
		this.owner = owner;
	}

	public void run() 
	{
		if (TextLayout.trimSpaces(MainCanvas.nameInput.getText()) == null
			|| TextLayout.trimSpaces(MainCanvas.nameInput.getText()).length() <= 0)
			MainCanvas.showMessage(Strings.getInstance().emptyContactName, 5);
		else
		{
			NormalContact contact = (NormalContact) owner.screen.screenModel.findContact(MainCanvas.nameInput.getText().toLowerCase());

			if (contact == null)
			{
				contact = new NormalContact();
				contact.setName(MainCanvas.nameInput.getText().toLowerCase());
				contact.setNote(contact.getName());
				contact.setAlias(contact.getName());
				contact.setIdent(contact.getName());
				contact.setStatus(-11);
				contact.setProvider(owner.screen.playerIndex);
			}
			
			MainCanvas.contactGroup.contacts.addContact(contact, true);
			MainCanvas.resetInputs();
		}
	}

	public static void staticClinitSuperClone()
	{
		CalraRel.classLoaded("he");
	}

	public static void staticSuperCleaningRoutine()
	{
	}

}
