/*
 * Task behind AccountScreen's cancelCommand. It asks the recover-password question in a two-button
 * dialog, where OK runs ProfileInputListener to collect a phone number and Cancel runs
 * MainCanvas.cancelAction.
 */
package unnamed;

import calrarel.CalraRel;

class ProfileListener implements Task {
	final AccountScreen screen;

	ProfileListener(AccountScreen accountscreen) {
		screen = accountscreen;
	}

	public void run() {
		String as1[] = new String[2];
		as1[0] = Strings.getInstance().okLabel;
		as1[1] = Strings.getInstance().cancelLabel;
		Task atask[] = new Task[2];
		atask[0] = new ProfileInputListener(this);
		atask[1] = MainCanvas.cancelAction;
		MainCanvas.showDialog(Strings.getInstance().recoverPasswordQuestion, as1, atask, 1);		
	}

	static {
		CalraRel.classLoaded("ni");
	}
	
	public static void staticClinitSuperClone () { CalraRel.classLoaded("ni"); }
	public static void staticSuperCleaningRoutine () {
	}
}
