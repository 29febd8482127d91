package unnamed;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;

import org.junit.BeforeClass;
import org.junit.FixMethodOrder;
import org.junit.Test;
import org.junit.runners.MethodSorters;

import org.microemu.MIDletBridge;

import com.mg.ola.me.main.OlaMEMIDlet;

import server.ChatServer;

/*
 * Logging in to Ola (with a wrong password first), logging out and exiting, and registering a new
 * account with the captcha from S:1, then logging in with it, from the program's start against the
 * chat server stand-in, by key presses.
 */
@FixMethodOrder(MethodSorters.NAME_ASCENDING)
public class AccountJobsTest {
	@BeforeClass
	public static void start() throws Exception {
		JobSteps.toLoginScreen();
	}

	static void waitScreen(final Class c) throws Exception {
		Emulator.waitFor(c.getName(), new Emulator.Condition() {
			public boolean holds() {
				return c.isInstance(MainCanvas.getCurrentScreen());
			}
		}, 8000);
	}

	static void waitDialog() throws Exception {
		Emulator.waitFor("a dialog", new Emulator.Condition() {
			public boolean holds() {
				return MainCanvas.openDialog != null;
			}
		}, 8000);
		Thread.sleep(300);
	}

	static void focus(Screen2 s, Item2 item) throws Exception {
		for (int i = 0; i < 12 && !item.isFocused(); i++) {
			Emulator.press(Emulator.DOWN);
		}
		for (int i = 0; i < 12 && !item.isFocused(); i++) {
			Emulator.press(Emulator.UP);
		}
		assertTrue(item.isFocused());
	}

	/* Types into a field as the user does: focus it, FIRE opens the native text box, OK. */
	static void type(Screen2 s, ChatSprite field, String text) throws Exception {
		focus(s, field);
		Emulator.press(Emulator.FIRE);
		Emulator.typeAndChoose(text, null);
		assertEquals(text, field.getText());
	}

	/* The login screen's left menu, first item: Log in. */
	static void logIn(String nick, String password) throws Exception {
		AccountScreen login = MainCanvas.activeMenu;
		type(login, login.nameField, nick);
		type(login, login.passwordField, password);
		Emulator.press(Emulator.SOFT1);
		Emulator.press(Emulator.FIRE);
	}

	static void assertDialog(String text) {
		assertEquals(text.replaceAll("\\s+", " ").trim(), StartJobsTest.dialogText());
	}

	static ChatServer.Account account(String nick) {
		return (ChatServer.Account) Emulator.server.accounts.get(nick);
	}

	/* Left/right walk the tab bar; the buddy list is the "olaList" tab. */
	static void openBuddyList() throws Exception {
		for (int i = 0; i < 8 && !(MainCanvas.getCurrentScreen() instanceof MainMenuScreen2); i++) {
			Emulator.press(Emulator.RIGHT);
			Thread.sleep(1500);
		}
		assertTrue(MainCanvas.getCurrentScreen() instanceof MainMenuScreen2);
	}

	@Test
	public void t1_wrongPasswordShowsErrorDialog() throws Exception {
		logIn("alice", "wrong");
		waitDialog();
		assertDialog(Strings.getInstance().invalidNickOrPasswordError + Strings.getInstance().recoverPasswordQuestion);
		assertFalse(account("alice").online());
		Emulator.press(Emulator.RIGHT); // Cancel
		Emulator.press(Emulator.FIRE);
		assertNull(MainCanvas.openDialog);
		assertTrue(MainCanvas.getCurrentScreen() instanceof AccountScreen);
	}

	@Test
	public void t2_loginShowsBuddyList() throws Exception {
		logIn("alice", "secret1");
		Emulator.waitFor("alice online on the server", new Emulator.Condition() {
			public boolean holds() {
				return account("alice").online() && MainCanvas.primaryScreen != null;
			}
		}, 8000);
		Thread.sleep(1000);
		if (MainCanvas.openDialog != null) {
			Emulator.press(Emulator.RIGHT); // the avatar offer: Back
			Emulator.press(Emulator.FIRE);
		}
		openBuddyList();
		Thread.sleep(500);
		assertTrue("bob is on alice's buddy list", MainCanvas.primaryScreen.getScreenModel().containsContact("bob"));
		assertNotNull(MainCanvas.primaryScreen.getScreenModel().findCategory("Friends"));
		JobSteps.openChat("bob"); // a chat of alice's session, gone at the next login (t5)
		openBuddyList();
	}

	static void logOut(final String nick) throws Exception {
		Emulator.press(Emulator.SOFT1); // the buddy list's main menu
		Emulator.press(Emulator.UP); // its last item: Log out
		Emulator.press(Emulator.FIRE);
		waitDialog();
		assertDialog(Strings.getInstance().logoutQuestion);
		Emulator.press(Emulator.FIRE); // Yes
		waitScreen(AccountScreen.class);
		Emulator.waitFor(nick + " offline on the server", new Emulator.Condition() {
			public boolean holds() {
				return !account(nick).online();
			}
		}, 5000);
	}

	@Test
	public void t3_logoutReturnsToLogin() throws Exception {
		logOut("alice");
		Thread.sleep(800);
		assertEquals("alice", MainCanvas.activeMenu.nameField.getText()); // remembered
	}

	@Test
	public void t4_registerNewAccount() throws Exception {
		Emulator.press(Emulator.SOFT1);
		Emulator.press(Emulator.DOWN); // the register item (DisconnectAction: cmd 1)
		Emulator.press(Emulator.FIRE);
		waitScreen(RegistrationForm.class);
		final RegistrationForm f = (RegistrationForm) MainCanvas.getCurrentScreen();
		assertNotNull(Emulator.server.lastCaptcha);

		// a harmless mistake first: the empty form is checked on the phone
		Emulator.press(Emulator.SOFT1);
		Emulator.press(Emulator.FIRE); // Register
		waitDialog();
		assertDialog(Strings.getInstance().enterNickError);
		Emulator.press(Emulator.FIRE);

		type(f, f.usernameField, "carol");
		type(f, f.emailField, "Carol C");
		type(f, f.passwordField, "pass123");
		type(f, f.confirmField, "pass123");
		type(f, f.nicknameField, "0901234567");
		type(f, f.countryField, Emulator.server.lastCaptcha); // read off the captcha image
		Thread.sleep(500);
		Emulator.press(Emulator.DOWN); // the Register button
		Emulator.press(Emulator.FIRE);
		waitDialog();
		assertTrue(StartJobsTest.dialogText(), StartJobsTest.dialogText().indexOf("carol") >= 0);
		ChatServer.Account carol = account("carol");
		assertNotNull("the stand-in made the account", carol);
		assertEquals("pass123", carol.password);
		assertEquals("Carol C", carol.fullName);
		assertEquals("0901234567", carol.phone);
	}

	@Test
	public void t5_loginWithNewAccount() throws Exception {
		Emulator.press(Emulator.FIRE); // Back
		waitScreen(AccountScreen.class);
		logIn("carol", "pass123");
		Emulator.waitFor("carol online on the server", new Emulator.Condition() {
			public boolean holds() {
				return account("carol").online();
			}
		}, 8000);
		Thread.sleep(1000);
		if (MainCanvas.openDialog != null) {
			Emulator.press(Emulator.RIGHT); // the avatar offer: Back
			Emulator.press(Emulator.FIRE);
		}
		openBuddyList();
		assertNull("no chat of alice's session", MainCanvas.chatList.findChat("bob", (short) 0));
		assertEquals("carol", MainCanvas.myName);
		logOut("carol");
	}

	@Test
	public void t6_exitEndsTheMidlet() throws Exception {
		assertTrue(MIDletBridge.getCurrentMIDlet() instanceof OlaMEMIDlet);
		Emulator.press(Emulator.SOFT1); // the login screen's left menu
		Emulator.press(Emulator.UP); // its last item: Exit
		Emulator.press(Emulator.FIRE);
		Emulator.waitFor("the MIDlet destroyed", new Emulator.Condition() {
			public boolean holds() {
				return !(MIDletBridge.getCurrentMIDlet() instanceof OlaMEMIDlet);
			}
		}, 5000);
	}
}
