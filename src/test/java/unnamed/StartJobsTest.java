package unnamed;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;

import org.junit.BeforeClass;
import org.junit.FixMethodOrder;
import org.junit.Test;
import org.junit.runners.MethodSorters;

import com.mg.ola.me.main.OlaMEMIDlet;

/*
 * Launch and splash, and accepting the terms: from OlaMEMIDlet the
 * program passes the splash, shows the terms on a fresh record store, accepting them shows the login
 * screen, a key moves the focus there, and a second start goes straight to the login screen.
 */
@FixMethodOrder(MethodSorters.NAME_ASCENDING)
public class StartJobsTest {
	static volatile boolean splashShown;

	@BeforeClass
	public static void start() throws Exception {
		Emulator.startServer(new String[] { "alice:secret1" });
		Thread watch = new Thread() {
			public void run() {
				long end = System.currentTimeMillis() + 20000;
				while (System.currentTimeMillis() < end && !splashShown) {
					splashShown = OlaMEMIDlet.display != null && OlaMEMIDlet.display.getCurrent() instanceof SplashScreen;
					try {
						Thread.sleep(20);
					} catch (InterruptedException e) {
						return;
					}
				}
			}
		};
		watch.setDaemon(true);
		watch.start();
		Emulator.startProgram();
	}

	static String dialogText() {
		MenuScreen d = MainCanvas.openDialog;
		if (d == null || d.lines == null) {
			return null;
		}
		String s = "";
		for (int i = 0; i < d.lines.length; i++) {
			s += " " + d.lines[i];
		}
		return s.replaceAll("\\s+", " ").trim();
	}

	/* The value the start path reads (SettingsStore.values[20]) as it lies in the record store. */
	static boolean termsAcceptedInStore() throws Exception {
		SettingsStore.staticSuperCleaningRoutine();
		return "1".equals(SettingsStore.getInstance().values[20]);
	}

	@Test
	public void t1_launchShowsSplashThenTermsOnFreshStore() throws Exception {
		assertTrue("the splash was on screen before the canvas", splashShown);
		Emulator.waitFor("the terms screen", new Emulator.Condition() {
			public boolean holds() {
				return MainCanvas.getCurrentScreen() instanceof TermsScreen;
			}
		}, 5000);
		Thread.sleep(500);
		assertEquals(Strings.getInstance().termsNotice, dialogText());
	}

	@Test
	public void t2_acceptTermsShowsLoginAndKeyMovesFocus() throws Exception {
		Emulator.press(Emulator.FIRE); // OK on the notice
		Emulator.waitFor("the notice closed", new Emulator.Condition() {
			public boolean holds() {
				return MainCanvas.openDialog == null;
			}
		}, 3000);
		assertTrue(MainCanvas.getCurrentScreen() instanceof TermsScreen);
		Emulator.press(Emulator.SOFT1); // left menu: Accept / View terms / Exit
		Emulator.press(Emulator.DOWN);
		Emulator.press(Emulator.FIRE); // View terms: the address goes to the phone's browser
		Emulator.waitFor("the terms address handed to the phone", new Emulator.Condition() {
			public boolean holds() {
				return "http://term.example".equals(MainCanvas.lastUrl);
			}
		}, 3000);
		assertTrue(MainCanvas.getCurrentScreen() instanceof TermsScreen);
		assertTrue(!termsAcceptedInStore());
		Emulator.press(Emulator.FIRE); // the focused Accept button
		Emulator.waitFor("the login screen", new Emulator.Condition() {
			public boolean holds() {
				return MainCanvas.getCurrentScreen() instanceof AccountScreen;
			}
		}, 3000);
		AccountScreen login = (AccountScreen) MainCanvas.getCurrentScreen();
		assertTrue(login == MainCanvas.activeMenu);
		assertEquals(AccountScreen.MODE_OLA, login.mode);
		assertTrue(termsAcceptedInStore());

		Thread.sleep(800); // the fields slide in
		assertTrue("the nick field has the focus", login.nameField.isFocused());
		Emulator.press(Emulator.DOWN);
		assertTrue("DOWN moved the focus to the password", login.passwordField.isFocused());
		assertTrue(!login.nameField.isFocused());
	}

	/* The same MIDlet shown again on the same record store: its statics cleared as for a restart. */
	@Test
	public void t3_secondStartGoesStraightToLogin() throws Exception {
		SettingsStore.staticSuperCleaningRoutine();
		MainCanvas.staticSuperCleaningRoutine();
		OlaMEMIDlet.display.setCurrent(new SplashScreen());
		Emulator.waitFor("the canvas after the second splash", new Emulator.Condition() {
			public boolean holds() {
				return Emulator.current() instanceof MainCanvas && MainCanvas.getInstance() != null;
			}
		}, 20000);
		Emulator.waitFor("the login screen", new Emulator.Condition() {
			public boolean holds() {
				return MainCanvas.getCurrentScreen() instanceof AccountScreen;
			}
		}, 5000);
		assertNull("no terms notice", MainCanvas.openDialog);
		assertNotNull(MainCanvas.activeMenu);
		Thread.sleep(800);
	}
}
