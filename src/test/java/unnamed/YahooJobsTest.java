package unnamed;

import static org.junit.Assert.*;

import org.junit.BeforeClass;
import org.junit.Test;

import server.YahooServer;

/* Yahoo! Messenger through the program's UI, against the chat server stand-in and its Yahoo! (YMSG) stand-in. */
public class YahooJobsTest {

	@BeforeClass
	public static void start() throws Exception {
		Emulator.startServer(new String[] { "alice:secret1" });
		Emulator.server.yahoo = new YahooServer();
		Emulator.server.yahoo.addAccount("yalice", "ypass1");
		Emulator.server.yahoo.addAccount("ybob", "ypass2");
		Emulator.server.yahoo.start(5050);
		Emulator.server.yahoo.keep("ybob", "yalice", "hello <font size=2");
		Emulator.server.yahoo.keep("ybob", "yalice", "hi from yahoo");
		Emulator.startProgram();
		ContactJobsTest.logIn("alice", "secret1");
	}

	/* Utilities > Yahoo!, the Yahoo login screen, id/password, Login, the "costs more" question; the Yahoo! list
	 * shows ybob, the messages ybob left (one with a font tag left open) arrive in a Yahoo chat, and a reply (typed, '*' sends) reaches the stand-in. */
	@Test
	public void yahooLoginListAndChat() throws Exception {
		Emulator.press(Emulator.SOFT1);
		Emulator.press('1');
		Emulator.press('5');
		Emulator.waitFor("the Yahoo login screen", new Emulator.Condition() {
			public boolean holds() {
				return MainCanvas.getCurrentScreen() instanceof AccountScreen
						&& ((AccountScreen) MainCanvas.getCurrentScreen()).mode == AccountScreen.MODE_YM;
			}
		}, 5000);
		Thread.sleep(500);
		Emulator.press(Emulator.FIRE);
		Emulator.typeAndChoose("yalice", "OK");
		Emulator.press(Emulator.DOWN);
		Emulator.press(Emulator.FIRE);
		Emulator.typeAndChoose("ypass1", "OK");
		Emulator.press(Emulator.SOFT1);
		Emulator.press(Emulator.FIRE);
		ContactJobsTest.waitDialog(Strings.getInstance().yahooCostQuestion);
		Emulator.press(Emulator.FIRE);
		Emulator.waitFor("the Yahoo! list", new Emulator.Condition() {
			public boolean holds() {
				return MainCanvas.getCurrentScreen() == MainCanvas.secondaryScreen
						&& MainCanvas.secondaryScreen.getScreenModel().findItem("ybob") != null;
			}
		}, 10000);
		Thread.sleep(500);
		Emulator.waitFor("ybob's message in a Yahoo chat", new Emulator.Condition() {
			public boolean holds() {
				return MainCanvas.chatList.findChat("ybob", (short) 1) != null;
			}
		}, 5000);
		MainCanvas.secondaryScreen.getMenuContainer().moveBy(1);
		Thread.sleep(300);
		Emulator.press(Emulator.FIRE);
		Thread.sleep(300);
		Emulator.press('1');
		Thread.sleep(500);
		assertTrue("the chat window", MainCanvas.getCurrentScreen() instanceof GameCanvas);
		ChatJobsTest.waitText("a font tag left open is shown as it came", "size=2");
		ChatJobsTest.waitText("the message after it", "hi from yahoo");
		if (!(Emulator.current() instanceof javax.microedition.lcdui.TextBox)) {
			Emulator.press(Emulator.FIRE);
		}
		Emulator.typeAndChoose("hello ybob", "OK");
		Thread.sleep(300);
		Emulator.press('*');
		Thread.sleep(1000);
		Emulator.waitFor("the reply kept for ybob at the Yahoo stand-in", new Emulator.Condition() {
			public boolean holds() {
				return Emulator.server.yahoo.keptFor("ybob").contains("yalice: hello ybob");
			}
		}, 5000);
	}
}
