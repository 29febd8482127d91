/*
 * Copies the sex list's selection into the form's choice state whenever it changes; the submit
 * action later sends that value.
 */
package unnamed;

import calrarel.CalraRel;

class ChoiceChangeAction implements Task {
	final RegistrationForm form;

	ChoiceChangeAction(final RegistrationForm registrationform) {
		form = registrationform;
	}

	public void run() {
		switch(RegistrationForm.getModeChoice(form).getSelectedIndex()) {
			case 0:
				RegistrationForm.setChoiceState(form, (byte)0);
				break;

			case 1:
				RegistrationForm.setChoiceState(form, (byte)1);
				break;

			// Any index past 1, such as 2 for the third entry, maps to state 3, and state 2 is
			// never set here.
			default:
				RegistrationForm.setChoiceState(form, (byte)3);
				break;
		}
	}

	public static void staticClinitSuperClone() {
        CalraRel.classLoaded("sf");
	}

	public static void staticSuperCleaningRoutine() {
	}

	static {
		CalraRel.classLoaded("sf");
	}
}
