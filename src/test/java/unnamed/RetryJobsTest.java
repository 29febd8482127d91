package unnamed;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;

import org.junit.BeforeClass;
import org.junit.FixMethodOrder;
import org.junit.Test;
import org.junit.runners.MethodSorters;

/*
 * Connection problems: the server gone (the resume fails, the warning, back to the login
 * screen) and the retry: logging in again once the server is back; then the server's redirection.
 */
@FixMethodOrder(MethodSorters.NAME_ASCENDING)
public class RetryJobsTest {
	@BeforeClass
	public static void start() throws Exception {
		JobSteps.aliceLoggedIn();
	}

	@Test
	public void t1_serverGoneThenRetry() throws Exception {
		JobSteps.openChat("bob"); // a chat of the session the server's end closes
		Emulator.server.stop();
		Emulator.server.cutConnection("alice");
		SessionJobsTest.waitText(Strings.getInstance().warningTitle, 60000);
		Emulator.press(Emulator.FIRE); // Back: the login screen
		AccountJobsTest.waitScreen(AccountScreen.class);
		Emulator.server.start(1236);
		AccountJobsTest.logIn("alice", "secret1");
		SessionJobsTest.loggedIn("alice");
		assertNull("no chat of the lost session", MainCanvas.chatList.findChat("bob", (short) 0));
	}

	/* S:95 {42 IPv4}: the client keeps the address (record store) and logs in there. */
	@Test
	public void t2_serverRedirection() throws Exception {
		AccountJobsTest.openBuddyList();
		AccountJobsTest.logOut("alice");
		Emulator.server.redirectTo = "127.0.0.1";
		AccountJobsTest.logIn("alice", "secret1");
		SessionJobsTest.loggedIn("alice");
		assertEquals(1, Emulator.server.redirected);
		assertEquals("127.0.0.1", MediaRecordCache.getInstance().getAddresses()[0]);
	}
}
