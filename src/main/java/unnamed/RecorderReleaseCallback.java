/*
 * If MainMenuScreen3 has an active item, sends a call-end message carrying that item's stamp
 * through the server session; in either case it then closes the dialog.
 */
package unnamed;

import calrarel.CalraRel;

class RecorderReleaseCallback implements Task {

	static {
		CalraRel.classLoaded("rn");
	}

	final MainMenuScreen3 context; 
	
	RecorderReleaseCallback(MainMenuScreen3 f) {
		context = f;
	}

	public void run() {
		if (context.getActiveItem() != null)
			ServerSession.getInstance().sendCallEnd(
					context.getActiveItem().getStamp());
		MainCanvas.closeDialog();
	}

	public static void staticClinitSuperClone() {
		CalraRel.classLoaded("rn");
	}

	public static void staticSuperCleaningRoutine() {
	}
}
