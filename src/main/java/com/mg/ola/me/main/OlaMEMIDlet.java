/*
 * Starts the application. The constructor records the distributor name, defaulting to "microgame",
 * flags whether the optional file API exists, reads the IMEI and touches the session and
 * buddy-list singletons, swallowing any error. startApp shows a splash screen once, and
 * startMainScreen prepares settings, canvas and text layout before showing the main canvas.
 */
package com.mg.ola.me.main;

import calrarel.FakeDisplay;
import calrarel.FakeMIDlet;
import calrarel.CalraRel;

import unnamed.AppConfig;
import unnamed.BuddyListStore;
import unnamed.ServerSession;
import unnamed.MainCanvas;
import unnamed.PhoneUtils;
import unnamed.SettingsStore;
import unnamed.SplashScreen;
import unnamed.TextLayout;

public class OlaMEMIDlet extends FakeMIDlet {
	public static FakeDisplay display;
	public static OlaMEMIDlet instance;
	private boolean started = false;

	public static String imei;

	static {
		CalraRel.classLoaded("com.mg.ola.me.main.OlaMEMIDlet");
	}

	public OlaMEMIDlet() {
		try {
			String distName = getAppProperty("Distributor-Name");
			if(distName == null || distName.length() == 0)
				distName = "microgame";
			AppConfig.pendingPrompt = distName;
			try {
				// Class.forName throws where the file API is absent, so the empty catch leaves
				// AppConfig.dirty unchanged.
				Class clz = Class.forName("javax.microedition.io.file.FileConnection");
				if (clz != null) {
					AppConfig.dirty = true;
				}
			} catch (Throwable e) {
			}

			started = false;
			imei = PhoneUtils.getImei();
			AppConfig.pageIndex = 0;
			ServerSession.getInstance();
			BuddyListStore.getInstance();
			display = FakeDisplay.getDisplay(this);
		} catch (Throwable t) {
		}
	}

	protected void destroyApp(boolean unconditional) {

	}

	protected void pauseApp() {

	}

	protected void startApp() {
		try {
			// startApp also runs on every resume, and this guard keeps a resume from showing a new
			// splash.
			if(started == false) {
				display.setCurrent(new SplashScreen());
				instance = this;
				started = true;
			}
		} catch (Throwable t) {
		}
	}

	public static void startMainScreen() {
		try {
			SettingsStore.getInstance();
			MainCanvas.initialize();
			TextLayout.ensureInstance();
			// A null slot throws here; the catch prints it and the display is not switched.
			if (SettingsStore.values[20].equals("1")) {
				MainCanvas.setMode(true);
			} else {
				MainCanvas.showStartScreen();
			}
			display.setCurrent(MainCanvas.getInstance());
		} catch (Throwable t) {
			t.printStackTrace();
		}
	}

	public static void staticClinitSuperClone() {
		CalraRel.classLoaded("com.mg.ola.me.main.OlaMEMIDlet");
	}

	public static void staticSuperCleaningRoutine() {
		display = null;
		instance = null;
		imei = null;
	}
}
