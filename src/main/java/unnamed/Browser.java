/*
 * Lifecycle shell for a browser engine. startApp creates one HandlerUI, and startPoint records the
 * instance and display, then builds and starts the engine only on the first call after creation or
 * after destroyApp.
 */
package unnamed;

import calrarel.FakeDisplay;
import calrarel.FakeMIDlet;
import calrarel.CalraRel;

public class Browser extends FakeMIDlet implements HandlerUIIFace {
	public boolean paused;
    public static Engine engine;
    public static boolean started, active;
    public static Browser instance;
    public static FakeDisplay display;
    HandlerUI handlerUi;
    public static String HandlerUrl[];

	static {
		CalraRel.classLoaded("Browser");
		HandlerUrl = new String[2];
	}
	
	public void startPoint() {
		instance = this;
		display = FakeDisplay.getDisplay(this);
		// A call made after pauseApp only clears the flag and keeps the existing engine.
		if (paused) {
			paused = false;
			return;
		}
		if (started) {
			return;
		}
		started = true;
		// Engine.blank is set before the main engine is built from Engine.template.
		Engine.blank = new Engine(0, 0, 0, 0, 0);
		engine = new Engine(Engine.template);
		engine.start();
	}
	
	public void destroyApp(boolean forced) {
		started = false;
	}

	public void pauseApp() {
		paused = true;
	}
	public void startApp() {
		if (handlerUi == null) {
			handlerUi = new HandlerUI(this);
		}
	}

	public static void staticClinitSuperClone() {
		CalraRel.classLoaded("Browser");
		HandlerUrl = new String[2];
	}

	public static void staticSuperCleaningRoutine() {
		engine = null;
		started = false;
		active = false;
		instance = null;
		display = null;
		HandlerUrl = null;
	}
}
