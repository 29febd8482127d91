/*
 * Task behind AccountScreen's okCommand. It puts the static forgotCommand and changeCommand into
 * the overlay and opens it at x 13, four rows of rowHeight above the bottom bar. Example: a screen
 * 320 high, a bar 20 high and rowHeight 20 give y = 220.
 */
package unnamed;

import calrarel.CalraRel;

class ShowSettingsListener implements Task {
	final AccountScreen screen;

	ShowSettingsListener(AccountScreen accountscreen) {
		screen = accountscreen;
	}

	public void run() {
			screen.clearOverlayItems();
			screen.addOverlayItem(AccountScreen.forgotCommand);
			screen.addOverlayItem(AccountScreen.changeCommand);		
			screen.openRightScreen(13, MainCanvas.screenHeight - Screen2.barHeight - 4 * screen.rowHeight);

	}

	static {
		CalraRel.classLoaded("nh");
	}
	
	public static void staticClinitSuperClone () { CalraRel.classLoaded("nh"); }
	public static void staticSuperCleaningRoutine () {
	}
}
