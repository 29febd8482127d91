package unnamed;

import com.mg.ola.me.main.OlaMEMIDlet;

import calrarel.CalraRel;

class SaveRecordingCallback implements Action {

	static {
		CalraRel.classLoaded("rt");
	}

	final AudioRecordForm form; 
	
	SaveRecordingCallback(AudioRecordForm f) {
		form = f;
	}

	public void execute() {
		if (StringUtil.trimSpaces(AppUi.inputField.getString()) != null
				&& StringUtil.trimSpaces(AppUi.inputField.getString())
						.length() > 0) {
			AudioRecordForm.selectedPath = AppUi.inputField.getString();
			AppUi.hideInput();
			AudioRecordForm.saveAndPlay = true;
			OlaMEMIDlet.display.setCurrent(AppUi.getMainScreen());
			AppUi.setBusy(true);
			AppUi.showProgress();
			FileManager.getInstance().uploadAudio(form.recordedData, false);
		}
	}

	public static void staticClinitSuperClone() {
		CalraRel.classLoaded("rt");
	}

	public static void staticSuperCleaningRoutine() {
	}
}
