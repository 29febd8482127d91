/*
 * Opens the main canvas menu; it serves as the registration form's menu command and does not touch
 * the form it holds.
 */
package unnamed;

import calrarel.CalraRel;

class ShowMenuAction2 implements Task {
	final RegistrationForm form;
	
	ShowMenuAction2(final RegistrationForm registrationform) {
		form = registrationform;
	}
	
	public void run() {
		MainCanvas.setMenuOpen(true);
	}
	
	public static void staticClinitSuperClone() {
		CalraRel.classLoaded("sh");
	}
	
	public static void staticSuperCleaningRoutine() {
	}
	
	static {
		CalraRel.classLoaded("sh");
	}
}
