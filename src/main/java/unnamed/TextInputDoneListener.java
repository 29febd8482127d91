package unnamed;

import calrarel.CalraRel;

class TextInputDoneListener implements Task {
	final TextInputListener listener;

	TextInputDoneListener(TextInputListener textinputlistener) {
		listener = textinputlistener;
	}

	public void run() {
		GameController.reset();
		GameController.showMessage(Localizer.getInstance().sentMessage);
	}

	static {
		CalraRel.classLoaded("nl");
	}
	
	public static void staticClinitSuperClone () { CalraRel.classLoaded("nl"); }
	public static void staticSuperCleaningRoutine () {
	}
}
