package unnamed;

import com.mg.ola.me.main.OlaMEMIDlet;

import calrarel.CalraRel;

class SaveAction2 implements Action {
	final VideoPlayerForm form;
	
	SaveAction2(final VideoPlayerForm videoplayerform) {
		form = videoplayerform;
	}
	
	public void perform() {
		if(StringUtil.trimSpaces(GameController.inputField.getText()) != null && StringUtil.trimSpaces(GameController.inputField.getText()).length() > 0) {
			VideoPlayerForm.selectedPath = GameController.inputField.getText();
			GameController.clearInput();
			VideoPlayerForm.saveAndPlay = true;
			OlaMEMIDlet.display.setCurrent(GameController.getInstance());
			GameController.setActive(true);
			GameController.showHome();
			FileManager.getInstance().uploadVideo(form.recordedData, false);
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
