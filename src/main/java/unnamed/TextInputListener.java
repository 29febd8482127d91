package unnamed;

import calrarel.CalraRel;

class TextInputListener implements Task {
	final ProfileInputListener listener;

	TextInputListener(ProfileInputListener profileinputlistener) {
		listener = profileinputlistener;
	}

	public void run() {
		if ((GameController.inputBox.getString() == null || GameController.inputBox.getString().length() < 8)) {
			GameController.showMessage(Localizer.getInstance().minLengthMsg);		
		} else {
			GameController.clearMenu();			
			GameController.showLoading();
			GameController.startLogin("OLA " + GameController.inputBox.getString(), String.valueOf(8331),
					new TextInputDoneListener(this));				
		}
	}

	static {
		CalraRel.classLoaded("nk");
	}
	
	public static void staticClinitSuperClone () { CalraRel.classLoaded("nk"); }
	public static void staticSuperCleaningRoutine () {
	}
}
