/*
 * OK task of the password-recovery dialog that ProfileListener opens. It builds MainCanvas.textBox
 * for a phone number and attaches a TextInputListener.
 */
package unnamed;

import com.mg.ola.me.main.OlaMEMIDlet;

import calrarel.CalraRel;

class ProfileInputListener implements Task {
	final ProfileListener listener;

	ProfileInputListener(ProfileListener profilelistener) {
		listener = profilelistener;
	}

	public void run() {
		MainCanvas.createTextBox(Strings.getInstance().phoneNumberLabel, "", 20, 3);
		// The listener is attached before the box is shown, so submitting the number always
		// reaches TextInputListener's check.
		MainCanvas.textBox.setListener(new TextInputListener(this));
		MainCanvas.hideMenu();
		OlaMEMIDlet.display.setCurrent(MainCanvas.textBox);	
	}

	static {
		CalraRel.classLoaded("nj");
	}
	
	public static void staticClinitSuperClone () { CalraRel.classLoaded("nj"); }
	public static void staticSuperCleaningRoutine () {
	}
}
