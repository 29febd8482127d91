/*
 * Confirms the name typed into the dialog: the text and the current file name are sent as a pair,
 * the file is renamed, the dialog closes and a notice is shown.
 */
package unnamed;

import calrarel.CalraRel;

class ConfirmLoadAction implements Task {
	final VideoPlayerForm form;
	
	ConfirmLoadAction(final VideoPlayerForm videoplayerform) {
		form = videoplayerform;
	}
	
	public void run() {
		// Blank or all-space input does nothing and leaves the dialog open, while non-blank input
		// is sent untrimmed.
		if(TextLayout.trimSpaces(MainCanvas.input.getText()) != null && TextLayout.trimSpaces(MainCanvas.input.getText()).length() > 0) {
			ServerSession.getInstance().sendPair(MainCanvas.input.getText(), VideoPlayerForm.fileName);
			MainCanvas.renameFile(MainCanvas.input.getText(), VideoPlayerForm.fileName);
			MainCanvas.closeDialog();
			MainCanvas.showMessage(Strings.getInstance().loadedNotice);
		}
	}
	
	public static void staticClinitSuperClone() {
		CalraRel.classLoaded("sa");
	}
	
	public static void staticSuperCleaningRoutine() {
	}
	
	static {
		CalraRel.classLoaded("sa");
	}
}
