/*
 * Task run on accepting the terms: stores "1" in settings slot 20, saves all settings, then calls
 * MainCanvas.setMode(true).
 */
package unnamed;

import calrarel.CalraRel;

class TermsAcceptAction implements Task {
	
	final TermsScreen terms;

	static
	{
		CalraRel.classLoaded("tf");
	}
	
	TermsAcceptAction(TermsScreen terms) {
		this.terms = terms;
	}
	
	public void run() 
	{
		SettingsStore.values[20] = "1";
		SettingsStore.getInstance().saveValues();
		MainCanvas.setMode(true);
	}

	public static void staticClinitSuperClone()
	{
		CalraRel.classLoaded("tf");
	}

	public static void staticSuperCleaningRoutine()
	{
	}
}
