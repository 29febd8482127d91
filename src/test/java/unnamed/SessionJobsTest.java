package unnamed;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;

import org.junit.BeforeClass;
import org.junit.FixMethodOrder;
import org.junit.Test;
import org.junit.runners.MethodSorters;

/*
 * Recovering the password by SMS, and the phone-lock notice with its unlock by SMS, from the
 * program's start against the chat server stand-in. SMS go through the WMA stand-in
 * (stubs/org/microemu/cldc/sms), whose outbox the test reads as the operator would.
 */
@FixMethodOrder(MethodSorters.NAME_ASCENDING)
public class SessionJobsTest {
	@BeforeClass
	public static void start() throws Exception {
		JobSteps.toLoginScreen();
	}

	static Object lastSms() {
		return org.microemu.cldc.sms.Connection.outbox.isEmpty() ? null : org.microemu.cldc.sms.Connection.outbox.lastElement();
	}

	static void waitText(final String text, long ms) throws Exception {
		final String want = text.replaceAll("\\s+", " ").trim();
		Emulator.waitFor("the dialog \"" + want + "\"", new Emulator.Condition() {
			public boolean holds() {
				return want.equals(StartJobsTest.dialogText());
			}
		}, ms);
	}

	static void loggedIn(final String nick) throws Exception {
		Emulator.waitFor(nick + " online", new Emulator.Condition() {
			public boolean holds() {
				return AccountJobsTest.account(nick).online() && MainCanvas.primaryScreen != null;
			}
		}, 10000);
		Thread.sleep(1200);
		if (MainCanvas.openDialog != null) {
			Emulator.press(Emulator.RIGHT); // the avatar offer: Back
			Emulator.press(Emulator.FIRE);
		}
	}

	@Test
	public void t1_recoverPasswordBySms() throws Exception {
		AccountJobsTest.logIn("alice", "forgotten");
		waitText(Strings.getInstance().invalidNickOrPasswordError + Strings.getInstance().recoverPasswordQuestion, 8000);
		Emulator.press(Emulator.FIRE); // OK: recover
		Emulator.typeAndChoose("1234", null); // too short a number: checked on the phone
		waitText(Strings.getInstance().invalidPhoneError, 3000);
		Emulator.press(Emulator.FIRE);
		assertEquals(null, lastSms());

		// again from the login screen's left menu: the submenu's recovery item, confirm, number
		Emulator.press(Emulator.SOFT1);
		for (int i = 0; i < 3; i++) {
			Emulator.press(Emulator.DOWN);
		}
		Emulator.press(Emulator.FIRE);
		Emulator.press(Emulator.DOWN);
		Emulator.press(Emulator.FIRE);
		Thread.sleep(300);
		assertNotNull(MainCanvas.openDialog);
		Emulator.press(Emulator.FIRE); // OK
		Emulator.typeAndChoose("0901234567", null);
		waitText(Strings.getInstance().smsSentText, 5000);
		assertEquals("sms://8331|OLA 0901234567", lastSms());
		Emulator.press(Emulator.FIRE);
	}

	static void waitLockNotice() throws Exception {
		Emulator.waitFor("the lock notice", new Emulator.Condition() {
			public boolean holds() {
				return StartJobsTest.dialogText().indexOf(Strings.getInstance().unlockCostText.trim()) >= 0;
			}
		}, 8000);
	}

	@Test
	public void t2_lockNoticeBlocksLoginUntilUnlocked() throws Exception {
		AccountJobsTest.logIn("alice", "secret1");
		loggedIn("alice");
		long until = System.currentTimeMillis() + 3600000L;
		Emulator.server.deliver("ola", "alice", "LOCK " + until + " Locked by test.");
		waitLockNotice();
		assertTrue(StartJobsTest.dialogText().startsWith("Locked by test."));
		assertEquals(String.valueOf(until), SettingsStore.values[32]);

		// the link drops and comes back by itself (S:151/152); the notice gives way to the connection's
		Emulator.server.cutConnection("alice");
		Emulator.waitFor("alice cut off", new Emulator.Condition() {
			public boolean holds() {
				return !AccountJobsTest.account("alice").online();
			}
		}, 5000);
		Emulator.waitFor("alice resumed", new Emulator.Condition() {
			public boolean holds() {
				return AccountJobsTest.account("alice").online() && MainCanvas.openDialog == null;
			}
		}, 40000);
		AccountJobsTest.openBuddyList();
		AccountJobsTest.logOut("alice");

		// locked: logging in stops at the notice, before cmd 97
		AccountJobsTest.logIn("alice", "secret1");
		waitLockNotice();
		Thread.sleep(1000);
		assertFalse("no login while locked", AccountJobsTest.account("alice").online());

		Emulator.press(Emulator.RIGHT); // Unlock: an SMS to 8731
		Emulator.press(Emulator.FIRE);
		waitText(Strings.getInstance().unlockSuccessText, 5000);
		assertEquals("sms://8731|UNLOCK", lastSms());
		assertEquals("0", SettingsStore.values[32]);
		Emulator.press(Emulator.FIRE);
		AccountJobsTest.waitScreen(AccountScreen.class);
		AccountJobsTest.logIn("alice", "secret1");
		loggedIn("alice");
	}
}
