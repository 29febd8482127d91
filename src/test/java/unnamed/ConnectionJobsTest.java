package unnamed;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;

import org.junit.BeforeClass;
import org.junit.FixMethodOrder;
import org.junit.Test;
import org.junit.runners.MethodSorters;
import org.microemu.MIDletBridge;

import com.mg.ola.me.main.OlaMEMIDlet;

/*
 * Connection problems: the link to the server lost and resumed on its own (S:151/152), and
 * the forced update announced in S:96 field 30 (the address handed to the phone, the MIDlet ends).
 * The server gone for good and the retry: RetryJobsTest.
 */
@FixMethodOrder(MethodSorters.NAME_ASCENDING)
public class ConnectionJobsTest {
	static volatile String seen;

	@BeforeClass
	public static void start() throws Exception {
		JobSteps.aliceLoggedIn();
	}

	@Test
	public void t1_connectionLostAndResumed() throws Exception {
		seen = null;
		Thread watch = new Thread() {
			public void run() {
				long end = System.currentTimeMillis() + 40000;
				while (seen == null && System.currentTimeMillis() < end) {
					String t = StartJobsTest.dialogText();
					if (t != null && t.equals(Strings.getInstance().lostConnectionText.trim())) {
						seen = t;
					}
					try {
						Thread.sleep(20);
					} catch (InterruptedException e) {
						return;
					}
				}
			}
		};
		watch.start();
		Emulator.server.cutConnection("alice");
		Emulator.waitFor("alice back online without a new login", new Emulator.Condition() {
			public boolean holds() {
				return seen != null && AccountJobsTest.account("alice").online();
			}
		}, 40000);
		Thread.sleep(500);
		assertEquals("the lost-connection notice closed on resume", null, MainCanvas.openDialog);
	}

	@Test
	public void t2_forcedUpdate() throws Exception {
		AccountJobsTest.openBuddyList();
		AccountJobsTest.logOut("alice");
		Emulator.server.updateUrl = "http://127.0.0.1/ola.jad";
		Emulator.server.updateTitle = "3.17";
		Emulator.server.updateMandatory = true;
		AccountJobsTest.logIn("alice", "secret1");
		SessionJobsTest.waitText(Strings.getInstance().justReleaseMandatoryText + " 3.17 " + Strings.getInstance().mandatoryUpdateText, 8000);
		assertFalse("no login before the update", AccountJobsTest.account("alice").online());
		Emulator.press(Emulator.FIRE); // Yes: the new version's address to the phone, then exit
		Emulator.waitFor("the MIDlet destroyed", new Emulator.Condition() {
			public boolean holds() {
				return !(MIDletBridge.getCurrentMIDlet() instanceof OlaMEMIDlet);
			}
		}, 5000);
	}
}
