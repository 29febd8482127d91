/*
 * Closes the currently open dialog and does nothing with the form it holds.
 */
package unnamed;

import calrarel.CalraRel;

class ResetAction3 implements Task {
	final VideoPlayerForm form;
	
	ResetAction3(final VideoPlayerForm videoplayerform) {
		form = videoplayerform;
	}
	
	public void run() {
		MainCanvas.closeDialog();
	}
	
	public static void staticClinitSuperClone() {
		CalraRel.classLoaded("sc");
	}
	
	public static void staticSuperCleaningRoutine() {
	}
	
	static {
		CalraRel.classLoaded("sc");
	}
}
