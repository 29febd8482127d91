/*
 * OK task of the save dialog for a clip loaded from a file: it sends the entered name paired with
 * fileName, renames the file to that name and shows a success message.
 */
package unnamed;

import calrarel.CalraRel;

class SaveFileCallback implements Task {

	static {
		CalraRel.classLoaded("rs");
	}

	final AudioRecordForm form; 
	
	SaveFileCallback(AudioRecordForm f) {
		form = f;
	}

	public void run() {
		// Blank or all-space input does nothing and leaves the dialog open. The untrimmed text is
		// what gets sent and used as the new name.
		if (TextLayout.trimSpaces(MainCanvas.input.getText()) != null
				&& TextLayout.trimSpaces(MainCanvas.input.getText())
						.length() > 0) {
			ServerSession.getInstance().sendPair(MainCanvas.input.getText(),
					AudioRecordForm.fileName);
			MainCanvas.renameFile(MainCanvas.input.getText(),
					AudioRecordForm.fileName);
			MainCanvas.closeDialog();
			MainCanvas.showMessage(Strings.getInstance().saveSuccessText);
		}
	}

	public static void staticClinitSuperClone() {
		CalraRel.classLoaded("rs");
	}

	public static void staticSuperCleaningRoutine() {
	}
}
