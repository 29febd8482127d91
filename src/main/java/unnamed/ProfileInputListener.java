package unnamed;

import com.mg.ola.me.main.OlaMEMIDlet;

import calrarel.CalraRel;

class ProfileInputListener implements Task {
	final ProfileListener listener;

	ProfileInputListener(ProfileListener profilelistener) {
		listener = profilelistener;
	}

	public void run() {
		GameController.createTextBox(Localizer.getInstance().inputTitle, "", 20, 3);
		GameController.inputBox.setSubmitListener(new TextInputListener(this));
		GameController.clearMenu();
		OlaMEMIDlet.display.setCurrent(GameController.inputBox);	
	}

	static {
		CalraRel.classLoaded("nj");
	}
	
	public static void staticClinitSuperClone () { CalraRel.classLoaded("nj"); }
	public static void staticSuperCleaningRoutine () {
	}
}
