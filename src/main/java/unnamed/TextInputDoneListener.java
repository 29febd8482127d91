/*
 * Completion task that TextInputListener gives to MainCanvas.sendSms. It closes the dialog and
 * shows the SMS-sent text.
 */
package unnamed;

import calrarel.CalraRel;

class TextInputDoneListener implements Task {
	final TextInputListener listener;

	TextInputDoneListener(TextInputListener textinputlistener) {
		listener = textinputlistener;
	}

	public void run() {
		MainCanvas.closeDialog();
		MainCanvas.showMessage(Strings.getInstance().smsSentText);
	}

	static {
		CalraRel.classLoaded("nl");
	}
	
	public static void staticClinitSuperClone () { CalraRel.classLoaded("nl"); }
	public static void staticSuperCleaningRoutine () {
	}
}
