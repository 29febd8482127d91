package unnamed;

import calrarel.CalraRel;

class SaveFileCallback implements Action {

	static {
		CalraRel.classLoaded("rs");
	}

	final AudioRecordForm form; 
	
	SaveFileCallback(AudioRecordForm f) {
		form = f;
	}

	public void execute() {
		if (StringUtil.trimSpaces(AppUi.inputField.getString()) != null
				&& StringUtil.trimSpaces(AppUi.inputField.getString())
						.length() > 0) {
			FileManager.getInstance().sendPair(AppUi.inputField.getString(),
					AudioRecordForm.fileName);
			AppUi.storeFileName(AppUi.inputField.getString(),
					AudioRecordForm.fileName);
			AppUi.hideInput();
			AppUi.showMessage(Texts.getInstance().savedText);
		}
	}

	public static void staticClinitSuperClone() {
		CalraRel.classLoaded("rs");
	}

	public static void staticSuperCleaningRoutine() {
	}
}
