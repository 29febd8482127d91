/*
 * OK task of the save dialog for a fresh recording: stores the entered name in selectedPath, sets
 * saveAndPlay and uploads the form's recordedData while MainCanvas shows progress.
 */
package unnamed;

import com.mg.ola.me.main.OlaMEMIDlet;

import calrarel.CalraRel;

class SaveRecordingCallback implements Task {

	static {
		CalraRel.classLoaded("rt");
	}

	final AudioRecordForm form; 
	
	SaveRecordingCallback(AudioRecordForm f) {
		form = f;
	}

	public void run() {
		// Input that trims to nothing is ignored and the dialog stays open; the stored name keeps
		// any surrounding spaces.
		if (TextLayout.trimSpaces(MainCanvas.input.getText()) != null
				&& TextLayout.trimSpaces(MainCanvas.input.getText())
						.length() > 0) {
			AudioRecordForm.selectedPath = MainCanvas.input.getText();
			MainCanvas.closeDialog();
			AudioRecordForm.saveAndPlay = true;
			OlaMEMIDlet.display.setCurrent(MainCanvas.getInstance());
			MainCanvas.setBusy(true);
			MainCanvas.showProgress();
			ServerSession.getInstance().uploadAudio(form.recordedData, false);
		}
	}

	public static void staticClinitSuperClone() {
		CalraRel.classLoaded("rt");
	}

	public static void staticSuperCleaningRoutine() {
	}
}
