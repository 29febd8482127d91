package unnamed;

import calrarel.CalraRel;

class MainMenuListener implements Task {
	final ExtendedMessageAction action;

	MainMenuListener(ExtendedMessageAction extendedmessageaction) {
		action = extendedmessageaction;
	}

	public void run() {
		GameController.reset();
		GameController.showMessage(Localizer.getInstance().sentMessage);
	}

	static {
		CalraRel.classLoaded("ng");
	}
	
	public static void staticClinitSuperClone () { CalraRel.classLoaded("ng"); }
	public static void staticSuperCleaningRoutine () {
	}
}
