/*
 * Task that opens the owning TermsScreen's terms URL with MainCanvas.openUrl, reading it through
 * the screen's static accessor each run.
 */
package unnamed;

import calrarel.CalraRel;

class OpenTermsLinkAction implements Task {
	
	final TermsScreen terms;

	static
	{
		CalraRel.classLoaded("th");
	}
	
	OpenTermsLinkAction(TermsScreen terms) {
		this.terms = terms;
	}
	
	public void run() {
		MainCanvas.openUrl(TermsScreen.getTermsUrl(this.terms));
	}

	public static void staticClinitSuperClone()
	{
		CalraRel.classLoaded("th");
	}

	public static void staticSuperCleaningRoutine()
	{
	}
}
