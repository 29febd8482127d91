package unnamed;

import static org.junit.Assert.*;

import java.util.Vector;

import org.junit.BeforeClass;
import org.junit.FixMethodOrder;
import org.junit.Test;
import org.junit.runners.MethodSorters;
import org.microemu.app.ui.Message;
import org.microemu.app.ui.MessageListener;

/*
 * The NEWS reader, bookmarks, links, the server's service menu, SMS services, help, about and dialling,
 * from the program's start, logged in as alice, against the chat server stand-in, which renders the pages
 * it holds. platformRequest is MicroEmulator's own: it reports the address as an info message.
 */
@FixMethodOrder(MethodSorters.NAME_ASCENDING)
public class NewsJobsTest {
	static final Vector requests = new Vector();

	@BeforeClass
	public static void start() throws Exception {
		Emulator.startServer(new String[] { "alice:secret1", "bob:secret2" });
		// the Yahoo! (YMSG) stand-in: the About screen is on the Yahoo! list's menu, which comes after the Yahoo login
		Emulator.server.yahoo = new server.YahooServer();
		Emulator.server.yahoo.addAccount("yalice", "ypass1");
		Emulator.server.yahoo.start(5050);
		Message.addListener(new MessageListener() {
			public void showMessage(int level, String title, String text, Throwable t) {
				if (text != null && text.indexOf("handle the following URL:") >= 0) {
					requests.addElement(text.substring(text.indexOf("URL:") + 4).trim());
				}
			}
		});
		Emulator.startProgram();
		MeJobsTest.logIn("alice", "secret1");
	}

	/* All text lines the NEWS reader shows. */
	static String newsText() {
		StringBuffer sb = new StringBuffer();
		ChatView list = ReadingScreen.listOf((ReadingScreen) MainCanvas.getCurrentScreen());
		for (int i = 0; i < list.items.count(); i++) {
			String[] lines = ((ChatText) list.items.get(i)).lines;
			for (int j = 0; j < lines.length; j++) {
				sb.append(lines[j]).append('\n');
			}
		}
		return sb.toString();
	}

	static void waitForNews(final String text) throws Exception {
		Emulator.waitFor("the NEWS reader showing " + text, new Emulator.Condition() {
			public boolean holds() {
				return MainCanvas.getCurrentScreen() instanceof ReadingScreen && newsText().indexOf(text) >= 0;
			}
		}, 8000);
	}

	/* The buddy list (tab 1) and its left-soft-key menu. */
	static void openMainMenu() throws Exception {
		MainCanvas.closeDialog();
		Emulator.press(Emulator.LEFT);
		Emulator.press('1');
		Emulator.waitFor("the buddy list", new Emulator.Condition() {
			public boolean holds() {
				return MainCanvas.getCurrentScreen() instanceof MainMenuScreen2;
			}
		}, 5000);
		Emulator.press(Emulator.SOFT1);
	}

	static void waitForRequest(final String url) throws Exception {
		Emulator.waitFor("platformRequest " + url, new Emulator.Condition() {
			public boolean holds() {
				return requests.contains(url);
			}
		}, 5000);
	}

	/* Main menu > NEWS: the home list, a category, an article, back in the history. */
	@Test
	public void t1_readNews() throws Exception {
		openMainMenu();
		Emulator.press(Emulator.FIRE);
		Emulator.press('4');
		waitForNews("Hoi dap Ola");
		assertTrue(newsText().indexOf("1. Tin tuc") >= 0);
		Emulator.press(Emulator.DOWN);
		Emulator.press(Emulator.FIRE);
		waitForNews("Thoi tiet Ha Noi");
		Emulator.press(Emulator.DOWN);
		Emulator.press(Emulator.FIRE);
		waitForNews("Ola ME 3.16 co giao dien moi.");
		Emulator.press('*');
		waitForNews("3. The thao");
	}

	/* Bookmark an article (Add), then the home list leads with Bookmarks, which lists it. */
	@Test
	public void t2_bookmarks() throws Exception {
		Emulator.press(Emulator.FIRE);
		waitForNews("Ola ME 3.16 co giao dien moi.");
		Emulator.press(Emulator.SOFT1);
		Emulator.press('5');
		Emulator.press(Emulator.DOWN);
		Emulator.press(Emulator.FIRE);
		Emulator.waitFor("the title dialog to close", new Emulator.Condition() {
			public boolean holds() {
				return MainCanvas.openDialog == null;
			}
		}, 3000);
		// Categories: the home list now leads with the bookmarks
		Emulator.press(Emulator.SOFT1);
		Emulator.press('7');
		waitForNews("1. " + Strings.getInstance().bookmarksLabel);
		Emulator.press(Emulator.DOWN);
		Emulator.press(Emulator.FIRE);
		waitForNews("Ola ME 3.16 ra mat");
	}

	/* A WAP link (the service menu's "wap" item) goes to the phone's browser through platformRequest. */
	@Test
	public void t3_openLink() throws Exception {
		openMainMenu();
		Emulator.press('3');
		Emulator.press('1');
		waitForRequest("http://127.0.0.1/wap");
		// an rss:// link goes to the reader instead: post an article to ME (reader > Options > Subscribe), then
		// open the link from the message's menu on the own ME page
		openMainMenu();
		Emulator.press('3');
		Emulator.press('2');
		waitForNews("Thoi tiet Ha Noi");
		Emulator.press(Emulator.DOWN);
		Emulator.press(Emulator.FIRE);
		waitForNews("Ola ME 3.16 co giao dien moi.");
		MeJobsTest.pickMain(Strings.getInstance().optionLabel);
		MeJobsTest.pickSub(Strings.getInstance().postMeLabel);
		MeJobsTest.typeIntoDialog("Doc tin nay");
		Emulator.waitFor("the ME post at the server", new Emulator.Condition() {
			public boolean holds() {
				return Emulator.server.posts().size() == 1;
			}
		}, 5000);
		assertEquals("Doc tin nay rss://news/ola", ((server.ChatServer.Post) Emulator.server.posts().get(0)).text);
		MainCanvas.closeDialog();
		Emulator.press(Emulator.LEFT);
		Emulator.press('4');
		Emulator.press('5');
		MeJobsTest.waitForMe(MainCanvas.myName, "alice: Doc tin nay");
		Emulator.press(Emulator.FIRE);
		MeJobsTest.pick(MainCanvas.getCurrentScreen().overlayItems, Strings.getInstance().rssLinkLabel + " 1");
		waitForNews("Ola ME 3.16 co giao dien moi.");
	}

	/* The server's service menu (S 97 {28, 30}): its "rss" item opens that category in the reader. */
	@Test
	public void t4_serviceMenu() throws Exception {
		openMainMenu();
		Emulator.press('3');
		Emulator.press('2');
		waitForNews("Thoi tiet Ha Noi");
		assertEquals("news", AppConfig.statusText);
	}

	/* The "sms" service: its form, OK (plan FREE: no fee question) sends "<text> <field>" to its number. */
	@Test
	public void t5_smsService() throws Exception {
		final int sent = org.microemu.cldc.sms.Connection.outbox.size();
		openMainMenu();
		Emulator.press('3');
		Emulator.press('4');
		Emulator.waitFor("the service form", new Emulator.Condition() {
			public boolean holds() {
				return Emulator.current() instanceof LoginForm;
			}
		}, 5000);
		LoginForm form = (LoginForm) Emulator.current();
		((javax.microedition.lcdui.TextField) form.get(0)).setString("");
		Emulator.choose(form, Strings.getInstance().okLabel);
		assertTrue("an empty field is refused", Emulator.current() instanceof javax.microedition.lcdui.Alert);
		assertEquals(sent, org.microemu.cldc.sms.Connection.outbox.size());
		Emulator.display().setCurrent(form);
		((javax.microedition.lcdui.TextField) form.get(0)).setString("1990");
		Emulator.choose(form, Strings.getInstance().okLabel);
		Emulator.waitFor("the SMS", new Emulator.Condition() {
			public boolean holds() {
				return org.microemu.cldc.sms.Connection.outbox.size() > sent;
			}
		}, 5000);
		assertEquals("sms://8731|TUVI 1990", org.microemu.cldc.sms.Connection.outbox.lastElement());
	}

	/* Main menu > Options > Help: the FAQ page the server holds, in the reader. */
	@Test
	public void t6_help() throws Exception {
		Thread.sleep(1000);
		MainCanvas.closeDialog();
		openMainMenu();
		Emulator.press('8');
		Emulator.press('1');
		waitForNews("Lam sao de doi mat khau?");
	}

	/* About Ola (the credits screen), and Support Ola: a code that is not the secret one goes by SMS. */
	@Test
	public void t7_about() throws Exception {
		// main menu > 1 > Yahoo!: the Yahoo login screen; logged in, the Yahoo! list, whose menu 1 > 5 is About
		// (ShowCreditsCommand)
		openMainMenu();
		Emulator.press(Emulator.FIRE);
		Emulator.press('5');
		logInYahoo("yalice", "ypass1");
		Emulator.press(Emulator.SOFT1);
		Emulator.press(Emulator.FIRE);
		Emulator.press('5');
		Emulator.waitFor("the About screen", new Emulator.Condition() {
			public boolean holds() {
				return MainCanvas.getCurrentScreen() instanceof MainMenuScreen;
			}
		}, 5000);
		// Support Ola: a code that is not the secret one goes by SMS "DONATE <code>" to 8731, then the thanks
		final int sent = org.microemu.cldc.sms.Connection.outbox.size();
		Emulator.press(Emulator.SOFT1);
		Emulator.press('1');
		MeJobsTest.typeIntoDialog("x");
		Emulator.waitFor("the SMS", new Emulator.Condition() {
			public boolean holds() {
				return org.microemu.cldc.sms.Connection.outbox.size() > sent;
			}
		}, 5000);
		assertEquals("sms://8731|DONATE x", org.microemu.cldc.sms.Connection.outbox.lastElement());
		Emulator.waitFor("the thanks", new Emulator.Condition() {
			public boolean holds() {
				return MainCanvas.openDialog != null && MainCanvas.donationPoints == 30;
			}
		}, 5000);
		MainCanvas.closeDialog();
		Emulator.press(Emulator.SOFT1);
		Emulator.press('3');
	}

	/* The Yahoo login screen (main menu > 1 > Yahoo!): id, password, Login, Yes to the "costs more" question; the Yahoo! list. */
	static void logInYahoo(String id, String password) throws Exception {
		Emulator.waitFor("the Yahoo login screen", new Emulator.Condition() {
			public boolean holds() {
				return MainCanvas.getCurrentScreen() instanceof AccountScreen
						&& ((AccountScreen) MainCanvas.getCurrentScreen()).mode == AccountScreen.MODE_YM;
			}
		}, 5000);
		Thread.sleep(500);
		Emulator.press(Emulator.FIRE);
		Emulator.typeAndChoose(id, "OK");
		Emulator.press(Emulator.DOWN);
		Emulator.press(Emulator.FIRE);
		Emulator.typeAndChoose(password, "OK");
		Emulator.press(Emulator.SOFT1);
		Emulator.press(Emulator.FIRE);
		ContactJobsTest.waitDialog(Strings.getInstance().yahooCostQuestion);
		Emulator.press(Emulator.FIRE);
		Emulator.waitFor("the Yahoo! list", new Emulator.Condition() {
			public boolean holds() {
				return MainCanvas.getCurrentScreen() == MainCanvas.secondaryScreen;
			}
		}, 10000);
		Thread.sleep(500);
	}

	/* The "call" service: the dial question, Yes: platformRequest("tel:..."). */
	@Test
	public void t8_call() throws Exception {
		openMainMenu();
		Emulator.press('3');
		Emulator.press('3');
		Emulator.waitFor("the dial question", new Emulator.Condition() {
			public boolean holds() {
				return MainCanvas.openDialog != null;
			}
		}, 5000);
		Emulator.press(Emulator.FIRE);
		waitForRequest("tel:19001234");
	}
}
