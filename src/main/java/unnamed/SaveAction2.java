/*
 * Accepts a non-blank name from the input dialog and stores the raw text as the selected path,
 * then sets the save-and-play flag. It returns the display to the main canvas in a busy progress
 * state and uploads the recorded bytes.
 */
package unnamed;

import com.mg.ola.me.main.OlaMEMIDlet;

import calrarel.CalraRel;

class SaveAction2 implements Task {
	final VideoPlayerForm form;
	
	SaveAction2(final VideoPlayerForm videoplayerform) {
		form = videoplayerform;
	}
	
	public void run() {
		// Blank input leaves the dialog open and uploads nothing.
		if(TextLayout.trimSpaces(MainCanvas.input.getText()) != null && TextLayout.trimSpaces(MainCanvas.input.getText()).length() > 0) {
			VideoPlayerForm.selectedPath = MainCanvas.input.getText();
			MainCanvas.closeDialog();
			VideoPlayerForm.saveAndPlay = true;
			OlaMEMIDlet.display.setCurrent(MainCanvas.getInstance());
			MainCanvas.setBusy(true);
			MainCanvas.showProgress();
			ServerSession.getInstance().uploadVideo(form.recordedData, false);
		}
	}
	
	public static void staticClinitSuperClone() {
		CalraRel.classLoaded("sb");
	}
	
	public static void staticSuperCleaningRoutine() {
	}
	
	static {
		CalraRel.classLoaded("sb");
	}
}
