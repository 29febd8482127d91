package unnamed;

import calrarel.CalraRel;

class SubmitAction implements Action {
	final RegistrationForm form;
	
	SubmitAction(final RegistrationForm registrationform) {
		form = registrationform;
	}
	
	public void perform() {
		if(RegistrationForm.validateForm(form)) {
			GameController.showLoading(Localizer.getInstance().loadingLabel);
			FileManager.getInstance().sendProfile(form.usernameField.getText().toLowerCase(), form.passwordField.getText(),form.emailField.getText(),form.nicknameField.getText(),(new Long(form.dateField.getDateMillis())),form.countryField.getText(),RegistrationForm.getChoiceState(form));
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
