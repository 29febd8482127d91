package unnamed;

import calrarel.CalraRel;

class ConfirmLoadAction implements Action {
	final VideoPlayerForm form;
	
	ConfirmLoadAction(final VideoPlayerForm videoplayerform) {
		form = videoplayerform;
	}
	
	public void perform() {
		if(StringUtil.trimSpaces(GameController.inputField.getText()) != null && StringUtil.trimSpaces(GameController.inputField.getText()).length() > 0) {
			FileManager.getInstance().sendPair(GameController.inputField.getText(), VideoPlayerForm.fileName);
			GameController.commitFile(GameController.inputField.getText(), VideoPlayerForm.fileName);
			GameController.clearInput();
			GameController.showNotice(Localizer.getInstance().loadedNotice);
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
