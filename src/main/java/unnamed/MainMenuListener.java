/*
 * Task that closes the current dialog and then shows the SMS-sent text. It holds the
 * ExtendedMessageAction passed to its constructor.
 */
package unnamed;

import calrarel.CalraRel;

class MainMenuListener implements Task {
	final ExtendedMessageAction action;

	MainMenuListener(ExtendedMessageAction extendedmessageaction) {
		action = extendedmessageaction;
	}

	public void run() {
		MainCanvas.closeDialog();
		MainCanvas.showMessage(Strings.getInstance().smsSentText);
	}

	static {
		CalraRel.classLoaded("ng");
	}
	
	public static void staticClinitSuperClone () { CalraRel.classLoaded("ng"); }
	public static void staticSuperCleaningRoutine () {
	}
}
