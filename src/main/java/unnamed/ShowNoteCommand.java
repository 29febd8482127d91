/*
 * Shows the selected contact's status message in a one-button prompt, formatted as the display
 * name, a colon and the message in quotes. Nothing happens if the message is null or empty.
 */
package unnamed;

import calrarel.CalraRel;

// Displays note
class ShowNoteCommand implements Task
{
	final BaseScreen screen;

	static
	{
		CalraRel.classLoaded("hh");
	}

	ShowNoteCommand(BaseScreen screen)
	{
		this.screen = screen;
	}

	public void run() 
	{
		// The cast assumes the selected item is a ContactInfo; any other type throws a
		// ClassCastException.
		ContactInfo item = (ContactInfo) screen.screenModel.getSelectedItem();
		
		if (item.getStatusMsg() != null && item.getStatusMsg().length() > 0)
		{
			MainCanvas.showPrompt(item.getDisplayName()+ ": \"" + item.getStatusMsg() + "\"", 
				Strings.getInstance().closeLabel, 
				MainCanvas.cancelAction, 1);
		}
	}

	public static void staticClinitSuperClone()
	{
		CalraRel.classLoaded("hh");
	}

	public static void staticSuperCleaningRoutine()
	{
	}
}
