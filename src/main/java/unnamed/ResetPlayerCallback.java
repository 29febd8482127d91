/*
 * Delete-dialog task that closes the dialog and reopens section 13, the same type code the audio
 * form uses; it does not touch the form's own fields.
 */
package unnamed;

import calrarel.CalraRel;

class ResetPlayerCallback implements Task {

	static {
		CalraRel.classLoaded("rv");
	}

	final AudioRecordForm form; 
	
	ResetPlayerCallback(AudioRecordForm f) {
		form = f;
	}

	public void run() {
		MainCanvas.closeDialog();
		MainCanvas.openSection((short) 13);
	}

	public static void staticClinitSuperClone() {
		CalraRel.classLoaded("rv");
	}

	public static void staticSuperCleaningRoutine() {
	}
}
