/*
 * Task that ends the application by calling notifyDestroyed on the shared OlaMEMIDlet instance;
 * TermsScreen attaches it to its exit menu item.
 */
package unnamed;

import com.mg.ola.me.main.OlaMEMIDlet;

import calrarel.CalraRel;

class ExitAction3 implements Task {
	
	final TermsScreen screen;

	static
	{
		CalraRel.classLoaded("tg");
	}

	ExitAction3(TermsScreen screen) {
		this.screen = screen;
	}
	
	public void run() {
		OlaMEMIDlet.instance.notifyDestroyed();
	}

	public static void staticClinitSuperClone()
	{
		CalraRel.classLoaded("tg");
	}

	public static void staticSuperCleaningRoutine()
	{
	}
}
