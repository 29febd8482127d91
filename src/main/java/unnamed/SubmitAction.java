/*
 * Validates the registration form and, only when it passes, shows a wait message and sends the
 * profile to the server session.
 */
package unnamed;

import calrarel.CalraRel;

class SubmitAction implements Task {
	final RegistrationForm form;
	
	SubmitAction(final RegistrationForm registrationform) {
		form = registrationform;
	}
	
	public void run() {
		if(RegistrationForm.validateForm(form)) {
			MainCanvas.showWait(Strings.getInstance().pleaseWaitText);
			// The username is sent lower-cased, the birthday as a boxed Long of milliseconds and
			// the list choice as choiceState.
			ServerSession.getInstance().sendProfile(form.usernameField.getText().toLowerCase(), form.passwordField.getText(),form.emailField.getText(),form.nicknameField.getText(),(new Long(form.dateField.getDateMillis())),form.countryField.getText(),RegistrationForm.getChoiceState(form));
		}
	}
	
	public static void staticClinitSuperClone() {
		CalraRel.classLoaded("sg");
	}
	
	public static void staticSuperCleaningRoutine() {
	}
	
	static {
		CalraRel.classLoaded("sg");
	}
}
