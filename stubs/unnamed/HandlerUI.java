/*
 * Stand-in for the Browser program's missing HandlerUI (not in the tree, not recoverable from its
 * callers): shows a plain screen that says so, and starts the program through
 * HandlerUIIFace.startPoint(), which creates and starts the engine.
 */
package unnamed;

import javax.microedition.lcdui.Form;

import calrarel.CalraRel;
import calrarel.FakeDisplay;

public class HandlerUI {
	static {
		CalraRel.classLoaded("HandlerUI");
	}

	public static void staticClinitSuperClone() {
		CalraRel.classLoaded("HandlerUI");
	}

	public static void staticSuperCleaningRoutine() {
	}

	public HandlerUI(Browser browser) {
		Form screen = new Form("Browser");
		screen.append("Engine stand-in running (the Browser engine and UI are not in the tree).");
		FakeDisplay.getDisplay(browser).setCurrent(screen);
		browser.startPoint();
	}
}
