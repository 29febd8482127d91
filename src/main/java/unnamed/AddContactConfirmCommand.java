/*
 * Handles the add button from AddContactCommand's dialog. Blank input only shows an error.
 * Otherwise it looks up the lowercased text in the owning screen's model, builds a new ContactInfo
 * when no match is found, and opens a chat with the result.
 */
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
		// Text counts as blank when trimming gives null or an empty string, e.g. "   ".
		if (TextLayout.trimSpaces(MainCanvas.input.getText()) == null
			|| TextLayout.trimSpaces(MainCanvas.input.getText()).length() <= 0)
			MainCanvas.showMessage(Strings.getInstance().enterNickError, 5);
		else
		{
			// The lookup uses the lowercased but untrimmed text, so "bob " and "bob" are different
			// keys.
			ContactInfo contact = (ContactInfo) owner.screen.screenModel.findItem(MainCanvas.input.getText().toLowerCase());

			if (contact == null)
			{
				// Runs only when no existing item matches; the name, title, alias and ident are
				// all filled from the same lowercased text.
				contact = new ContactInfo();
				contact.setName(MainCanvas.input.getText().toLowerCase());
				contact.setTitle(contact.getName());
				contact.setAlias(contact.getName());
				contact.setIdent(contact.getName());
				contact.setLevel(-11);
				contact.setProvider(owner.screen.mode);
			}
			
			MainCanvas.chatList.openChat(contact, true);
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
