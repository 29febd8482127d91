/*
 * Closes the open dialog and then opens section 10, without using the form it holds.
 */
package unnamed;

import calrarel.CalraRel;

class ResetAndShowAction implements Task {
	final VideoPlayerForm form;
	
	ResetAndShowAction(final VideoPlayerForm videoplayerform) {
		form = videoplayerform;
	}
	
	public void run() {
		MainCanvas.closeDialog();
		MainCanvas.openSection((short)10);
	}
	
	public static void staticClinitSuperClone() {
		CalraRel.classLoaded("sd");
	}
	
	public static void staticSuperCleaningRoutine() {
	}
	
	static {
		CalraRel.classLoaded("sd");
	}
}
