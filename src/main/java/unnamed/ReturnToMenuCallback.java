/*
 * Task placed beside no in the audio form's delete dialog; it only closes the dialog, leaving the
 * form and its recording as they were.
 */
package unnamed;

import calrarel.CalraRel;

class ReturnToMenuCallback implements Task {

	static {
		CalraRel.classLoaded("ru");
	}

	final AudioRecordForm form; 
	
	ReturnToMenuCallback(AudioRecordForm f) {
		form = f;
	}

	public void run() {
		MainCanvas.closeDialog();
	}

	public static void staticClinitSuperClone() {
		CalraRel.classLoaded("ru");
	}

	public static void staticSuperCleaningRoutine() {
	}
}
