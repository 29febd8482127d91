/*
 * Back task for ServerListScreen's back item. It calls MainCanvas.goBack and leaves the stored
 * screen untouched.
 */
package unnamed;

import calrarel.CalraRel;

class ServerListBackListener implements Task {
	final ServerListScreen screen;

	ServerListBackListener(ServerListScreen screen) {
		this.screen = screen;
	}

	public void run() {
		MainCanvas.goBack();
	}

	static {
		CalraRel.classLoaded("mx");
	}
	
	public static void staticClinitSuperClone () { CalraRel.classLoaded("mx"); }
	public static void staticSuperCleaningRoutine () {}
}
