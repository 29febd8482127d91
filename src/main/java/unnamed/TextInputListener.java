/*
 * Checks the phone number typed into MainCanvas.textBox. A null text or one shorter than 8
 * characters shows an invalid-phone error and sends nothing. Otherwise it hides the menu, shows a
 * waiting indicator and sends an SMS to a fixed destination: a fixed prefix followed by the typed
 * number. TextInputDoneListener runs as the completion task.
 */
package unnamed;

import calrarel.CalraRel;

class TextInputListener implements Task {
	final ProfileInputListener listener;

	TextInputListener(ProfileInputListener profileinputlistener) {
		listener = profileinputlistener;
	}

	public void run() {
		if ((MainCanvas.textBox.getString() == null || MainCanvas.textBox.getString().length() < 8)) {
			MainCanvas.showMessage(Strings.getInstance().invalidPhoneError);		
		} else {
			MainCanvas.hideMenu();			
			MainCanvas.showWaiting();
			MainCanvas.sendSms("OLA " + MainCanvas.textBox.getString(), String.valueOf(8331),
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
