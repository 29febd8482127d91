package unnamed;

/* Steps shared by the G, H and I job tests: the way the user gets from the program's start to a logged-in buddy list. */
public class JobSteps {
	/* Terms accepted, then the login screen: nick and password typed into their fields, "Login" from the left soft-key menu. */
	public static void login(String nick, String password) throws Exception {
		acceptTerms();
		typeLogin(nick, password);
		Emulator.press(Emulator.SOFT1);
		Emulator.waitFor("the screens after login", new Emulator.Condition() {
			public boolean holds() {
				return MainCanvas.primaryScreen != null && !(MainCanvas.getCurrentScreen() instanceof AccountScreen);
			}
		}, 10000);
		Thread.sleep(1500);
		// a dialog the login answer opens ("You have an offer ...") is left with its second button
		if (MainCanvas.openDialog != null) {
			Emulator.press(Emulator.RIGHT);
			Emulator.press(Emulator.FIRE);
		}
	}

	/* The terms notice accepted (two FIRE presses): the login screen. */
	public static void acceptTerms() throws Exception {
		Emulator.press(Emulator.FIRE);
		Emulator.press(Emulator.FIRE);
		Emulator.waitFor("the login screen", new Emulator.Condition() {
			public boolean holds() {
				return MainCanvas.getCurrentScreen() instanceof AccountScreen;
			}
		}, 5000);
	}

	/* On the login screen (focus on the nick field): nick and password typed into their fields, then the left soft-key menu opened. */
	public static void typeLogin(String nick, String password) throws Exception {
		Emulator.press(Emulator.FIRE);
		Emulator.typeAndChoose(nick, Strings.getInstance().okLabel);
		Emulator.press(Emulator.DOWN);
		Emulator.press(Emulator.FIRE);
		Emulator.typeAndChoose(password, Strings.getInstance().okLabel);
		Emulator.press(Emulator.SOFT1);
	}

	/* The stand-in with alice and bob (buddies), the program started, its terms accepted: the login screen. */
	public static void toLoginScreen() throws Exception {
		Emulator.startServer(new String[] { "alice:secret1", "bob:secret2" });
		Emulator.server.addBuddy("alice", "Friends", "bob");
		Emulator.startProgram();
		Emulator.press(Emulator.FIRE); // the terms notice
		Emulator.press(Emulator.FIRE); // Accept
		AccountJobsTest.waitScreen(AccountScreen.class);
		Thread.sleep(800);
	}

	/* toLoginScreen, then alice logged in by key presses. */
	public static void aliceLoggedIn() throws Exception {
		toLoginScreen();
		AccountJobsTest.logIn("alice", "secret1");
		SessionJobsTest.loggedIn("alice");
	}

	/* Chooses the row with this label in the menu on screen (left menu, or the submenu it opened) by its number key. */
	public static void row(StringList rows, String label) throws Exception {
		for (int i = 0; i < rows.count(); i++) {
			if (label.equals(((MenuItem) rows.get(i)).label)) {
				Emulator.press('1' + i);
				return;
			}
		}
		throw new AssertionError("no row " + label);
	}

	/* From the buddy list, the context menu of its first contact (which must be nick), then Chat: the chat window. */
	public static void openChat(final String nick) throws Exception {
		MainCanvas.closeDialog();
		buddyList();
		for (int i = 0; i < 6 && !(MainCanvas.primaryScreen.getScreenModel().getSelectedItem() instanceof ContactInfo); i++) {
			Emulator.press(Emulator.DOWN);
		}
		org.junit.Assert.assertEquals(nick, MainCanvas.primaryScreen.getScreenModel().getSelectedItem().getName());
		Emulator.press(Emulator.FIRE); // context menu
		Emulator.press(Emulator.FIRE); // chat
		Emulator.waitFor("the chat with " + nick, new Emulator.Condition() {
			public boolean holds() {
				return MainCanvas.getCurrentScreen() instanceof GameCanvas;
			}
		}, 3000);
	}

	/* The Ola buddy list tab. */
	public static void buddyList() throws Exception {
		MainCanvas.navigator.openTab("olaList");
		Emulator.waitFor("the buddy list", new Emulator.Condition() {
			public boolean holds() {
				return MainCanvas.getCurrentScreen() == MainCanvas.primaryScreen;
			}
		}, 3000);
	}
	/* The text of the dialog on screen (null when none). */
	public static String dialogText() {
		MenuScreen d = MainCanvas.openDialog;
		if (d == null || d.lines == null) {
			return null;
		}
		StringBuffer sb = new StringBuffer();
		for (int i = 0; i < d.lines.length; i++) {
			sb.append(i > 0 ? " " : "").append(d.lines[i]);
		}
		return sb.toString();
	}

	public static void waitForDialog(final String what) throws Exception {
		Emulator.waitFor(what, new Emulator.Condition() {
			public boolean holds() {
				return MainCanvas.openDialog != null && dialogText() != null;
			}
		}, 8000);
	}

	/* The n-th item (1-based) of the menu the left soft key opens. */
	public static void menuItem(int n) throws Exception {
		Emulator.press(Emulator.SOFT1);
		for (int i = 1; i < n; i++) {
			Emulator.press(Emulator.DOWN);
		}
		Emulator.press(Emulator.FIRE);
	}

	/* What a new start finds: only the record stores are kept; settings and texts are read again and the canvas re-initialised. */
	public static void restart() throws Exception {
		Strings.staticSuperCleaningRoutine();
		SettingsStore.staticSuperCleaningRoutine();
		Strings.getInstance();
		MainCanvas.initialize();
	}
	/* Text with its runs of blanks (from the dialog's line wrapping) made single. */
	public static String norm(String s) {
		StringBuffer sb = new StringBuffer();
		String[] words = s.trim().split("\\s+");
		for (int i = 0; i < words.length; i++) {
			sb.append(i > 0 ? " " : "").append(words[i]);
		}
		return sb.toString();
	}
}
