package unnamed;

import static org.junit.Assert.*;

import java.io.DataInputStream;
import java.net.Socket;
import java.util.ArrayList;
import java.util.List;

import org.junit.BeforeClass;
import org.junit.FixMethodOrder;
import org.junit.Test;
import org.junit.runners.MethodSorters;

import server.ChatServer;
import server.ChatServer.Pkt;

/* Buddy list, contacts and presence, from the program's start, against the chat server stand-in. */
@FixMethodOrder(MethodSorters.NAME_ASCENDING)
public class ContactJobsTest {

	/* A second user of the stand-in: a raw client speaking the frame. */
	static class Peer {
		Socket sock;
		DataInputStream in;
		final List<Pkt> got = new ArrayList<Pkt>();

		Peer(String nick, String password) throws Exception {
			sock = new Socket("127.0.0.1", 1236);
			in = new DataInputStream(sock.getInputStream());
			new Pkt(95).add(2, nick).write(sock.getOutputStream());
			Pkt.read(in);
			new Pkt(96).add(2, nick).write(sock.getOutputStream());
			byte[] key = Pkt.read(in).get(11);
			new Pkt(97).add(2, nick).add(43, mask(key, password)).addByte(12, 2).write(sock.getOutputStream());
			Pkt list = Pkt.read(in);
			assertEquals(97, list.type);
			Thread t = new Thread(new Runnable() {
				public void run() {
					try {
						while (true) {
							Pkt p = Pkt.read(in);
							synchronized (got) {
								got.add(p);
							}
						}
					} catch (Exception e) {
					}
				}
			});
			t.setDaemon(true);
			t.start();
		}

		/* The client's masking (StringByteEncoder) as the stand-in reverses it. */
		static byte[] mask(byte[] key, String text) throws Exception {
			byte[] t = text.getBytes("UTF-8");
			int offset = key[0];
			byte[] m = new byte[offset + t.length + 1];
			m[0] = (byte) t.length;
			for (int j = 0; j < t.length; j++) {
				int i = offset + j;
				byte k = i + 1 < key.length ? key[i + 1] : 0x11;
				m[i + 1] = (byte) (t[j] ^ k);
			}
			return m;
		}

		void send(Pkt p) throws Exception {
			p.write(sock.getOutputStream());
		}

		void close() throws Exception {
			sock.close();
		}
	}

	static Peer bob;

	static FilteredItemList buddies() {
		return MainCanvas.primaryScreen.getScreenModel();
	}

	/* The row of the buddy list with this name (ident or group name), or -1. */
	static int row(String name) {
		MenuItem2[] rows = buddies().visibleItems;
		for (int i = 0; i < rows.length; i++) {
			if (name.equals(rows[i].getName())) {
				return i;
			}
		}
		return -1;
	}

	static String dialogText() {
		MenuScreen d = MainCanvas.openDialog;
		if (d == null || d.lines == null) {
			return "";
		}
		StringBuffer b = new StringBuffer();
		for (int i = 0; i < d.lines.length; i++) {
			b.append(d.lines[i]).append(' ');
		}
		return b.toString();
	}

	/* The text without blanks (the dialog wraps it into lines). */
	static String squeeze(String s) {
		StringBuffer b = new StringBuffer();
		for (int i = 0; i < s.length(); i++) {
			if (s.charAt(i) > ' ') {
				b.append(s.charAt(i));
			}
		}
		return b.toString();
	}

	static void waitDialog(final String part) throws Exception {
		Emulator.waitFor("a dialog saying " + part, new Emulator.Condition() {
			public boolean holds() {
				return squeeze(dialogText()).indexOf(squeeze(part)) >= 0;
			}
		}, 5000);
	}

	/* Dismisses the open dialog (a notice) with FIRE on its focused button. */
	static void closeDialog() throws Exception {
		MenuScreen d = MainCanvas.openDialog;
		for (int i = 0; i < 8 && d != null && MainCanvas.openDialog == d; i++) {
			Thread.sleep(300);
			Emulator.press(Emulator.FIRE);
		}
	}

	/* Moves the buddy list's selection to the row with this name. */
	static void select(String name) throws Exception {
		int r = row(name);
		assertTrue(name + " in the list", r >= 0);
		while (buddies().getSelectedIndex() > r) {
			Emulator.press(Emulator.UP);
		}
		while (buddies().getSelectedIndex() < r) {
			Emulator.press(Emulator.DOWN);
		}
	}

	/* Left soft key, item 5 (the Manage submenu), then the submenu's item. */
	static void manage(char item) throws Exception {
		Emulator.press(Emulator.SOFT1);
		Emulator.press('5');
		Emulator.press(item);
	}

	/* The Actions submenu's row that says it: "Thêm nhóm" adds a group, "Thêm nick" a nick. */
	static void manage(String label) throws Exception {
		Emulator.press(Emulator.SOFT1);
		Emulator.press('5');
		JobSteps.row(MainCanvas.getCurrentScreen().overlayItems, label);
	}

	/* In an open dialog: FIRE on the text field, type, then down to OK and FIRE. */
	static void typeInDialog(String text, int downs) throws Exception {
		Emulator.press(Emulator.FIRE);
		Emulator.typeAndChoose(text, "OK");
		for (int i = 0; i < downs; i++) {
			Emulator.press(Emulator.DOWN);
		}
		Emulator.press(Emulator.FIRE);
	}

	static ChatServer.Account account(String nick) {
		return Emulator.server.accounts.get(nick);
	}

	@BeforeClass
	public static void start() throws Exception {
		Emulator.startServer(new String[] { "alice:secret1", "bob:secret2", "carol:secret3", "dave:secret4" });
		Emulator.server.addBuddy("alice", "Friends", "bob");
		Emulator.server.addBuddy("alice", "Friends", "carol");
		Emulator.server.addBuddy("bob", "Friends", "alice");
		Emulator.server.addBuddy("carol", "Friends", "alice");
		bob = new Peer("bob", "secret2");
		Emulator.startProgram();
		logIn("alice", "secret1");
	}

	/* Terms, then the login screen: nick, password, left soft key, Login; then the Friends tab. */
	static void logIn(String nick, String password) throws Exception {
		Emulator.waitFor("the terms", new Emulator.Condition() {
			public boolean holds() {
				return MainCanvas.getCurrentScreen() instanceof TermsScreen;
			}
		}, 10000);
		closeDialog();
		Emulator.press(Emulator.FIRE);
		Emulator.waitFor("the login screen", new Emulator.Condition() {
			public boolean holds() {
				return MainCanvas.getCurrentScreen() instanceof AccountScreen;
			}
		}, 5000);
		Thread.sleep(500);
		Emulator.press(Emulator.UP);
		Emulator.press(Emulator.FIRE);
		Emulator.typeAndChoose(nick, "OK");
		Emulator.press(Emulator.DOWN);
		Emulator.press(Emulator.FIRE);
		Emulator.typeAndChoose(password, "OK");
		Emulator.press(Emulator.SOFT1);
		Emulator.press(Emulator.FIRE);
		Emulator.waitFor("the buddy list", new Emulator.Condition() {
			public boolean holds() {
				return MainCanvas.primaryLoaded && MainCanvas.openDialog != null;
			}
		}, 10000);
		Thread.sleep(500);
		Emulator.press(Emulator.RIGHT); // the offer dialog: its second button, back
		Emulator.press(Emulator.FIRE);
		Thread.sleep(300);
		Emulator.press(Emulator.RIGHT); // the tab bar, then hotkey 1: Friends
		Emulator.press('1');
		Emulator.waitFor("the Friends tab", new Emulator.Condition() {
			public boolean holds() {
				return MainCanvas.getCurrentScreen() == MainCanvas.primaryScreen;
			}
		}, 5000);
	}

	/* Groups with online buddies first; a buddy coming online / going offline shows a notice and moves. */
	@Test
	public void t1_buddyList() throws Exception {
		assertEquals("Friends (1/2)", buddies().visibleItems[0].getTitle());
		assertTrue("online bob above offline carol", row("bob") >= 0 && row("bob") < row("carol"));
		Peer carol = new Peer("carol", "secret3");
		waitDialog("carol");
		assertEquals(2, ((ContactInfo) buddies().findItem("carol")).getStatus());
		closeDialog();
		bob.close();
		waitDialog("bob");
		Thread.sleep(300);
		closeDialog();
		assertTrue("online carol now above offline bob", row("carol") < row("bob"));
		assertEquals("Friends (1/2)", buddies().visibleItems[0].getTitle());
		carol.close();
		waitDialog("carol");
		closeDialog();
		bob = new Peer("bob", "secret2");
		waitDialog("bob");
		closeDialog();
	}

	/* Add a group, then a nick into it (cmd 17, cmd 15 -> S:15); a nick already listed is refused locally. */
	@Test
	public void t2_addGroupAndNick() throws Exception {
		manage(Strings.getInstance().addGroupLabel);
		typeInDialog("Work", 1);
		Emulator.waitFor("the group Work", new Emulator.Condition() {
			public boolean holds() {
				return row("Work") >= 0;
			}
		}, 5000);
		assertNotNull(account("alice").groups.get("Work"));
		manage(Strings.getInstance().addNickLabel);
		Emulator.press(Emulator.FIRE);
		Emulator.typeAndChoose("dave", "OK");
		Emulator.press(Emulator.DOWN);
		while (!"Work".equals(MainCanvas.picker.getSelectedLabel())) {
			Emulator.press(Emulator.RIGHT);
		}
		Emulator.press(Emulator.DOWN);
		Emulator.press(Emulator.FIRE);
		Emulator.waitFor("dave under Work", new Emulator.Condition() {
			public boolean holds() {
				return row("dave") == row("Work") + 1 && MainCanvas.openDialog == null;
			}
		}, 5000);
		assertTrue(account("alice").groups.get("Work").contains("dave"));
		manage(Strings.getInstance().addNickLabel);
		typeInDialog("bob", 2);
		waitDialog(Strings.getInstance().duplicatedNickError);
		closeDialog();
		Emulator.press(-11); // the add dialog again: its last button, Cancel
		Thread.sleep(300);
		assertNull(MainCanvas.openDialog);
	}

	/* Move a nick to another group (cmd 19), delete a nick (cmd 16) and an empty group (cmd 18). */
	@Test
	public void t3_moveRenameDelete() throws Exception {
		select("dave");
		manage('6');
		while (!"Friends".equals(MainCanvas.picker.getSelectedLabel())) {
			Emulator.press(Emulator.RIGHT);
		}
		Emulator.press(Emulator.DOWN);
		Emulator.press(Emulator.FIRE);
		Emulator.waitFor("dave in Friends at the stand-in", new Emulator.Condition() {
			public boolean holds() {
				return account("alice").groups.get("Friends").contains("dave");
			}
		}, 5000);
		assertTrue("dave shown under Friends", row("dave") < row("Work"));
		select("Work");
		manage('7');
		Thread.sleep(300);
		Emulator.press(Emulator.FIRE);
		Emulator.waitFor("Work deleted", new Emulator.Condition() {
			public boolean holds() {
				return row("Work") < 0 && !account("alice").groups.containsKey("Work");
			}
		}, 5000);
		select("dave");
		manage('7');
		Emulator.press(Emulator.FIRE);
		Emulator.waitFor("dave deleted", new Emulator.Condition() {
			public boolean holds() {
				return row("dave") < 0 && !account("alice").groups.get("Friends").contains("dave");
			}
		}, 5000);
		closeDialog();
	}

	/* A buddy's alias (buddy menu, alias dialog -> cmd 54): the row shows the alias, the stand-in keeps it. */
	@Test
	public void t4_alias() throws Exception {
		select("bob");
		Emulator.press(Emulator.FIRE); // the buddy's menu
		Thread.sleep(300);
		Emulator.press('5');
		Thread.sleep(300);
		assertNotNull(MainCanvas.openDialog);
		typeInDialog("Bobby", 2);
		Emulator.waitFor("the alias at the stand-in", new Emulator.Condition() {
			public boolean holds() {
				return "Bobby".equals(account("alice").aliases.get("bob"));
			}
		}, 5000);
		Thread.sleep(300);
		assertTrue(buddies().findItem("bob").getTitle().startsWith("Bobby"));
	}

	/* Invisible, then Available (cmd 21): the stand-in's status and what bob, a buddy, receives (S:21). */
	@Test
	public void t5_invisibleAvailable() throws Exception {
		synchronized (bob.got) {
			bob.got.clear();
		}
		manage('2');
		Emulator.waitFor("alice invisible", new Emulator.Condition() {
			public boolean holds() {
				return account("alice").status == 1 && lastPresence(bob, "alice") != null && lastPresence(bob, "alice").get(12) == null;
			}
		}, 5000);
		manage('2');
		Emulator.waitFor("alice available", new Emulator.Condition() {
			public boolean holds() {
				return account("alice").status == 2 && lastPresence(bob, "alice") != null && lastPresence(bob, "alice").num(12, 0) == 2;
			}
		}, 5000);
	}

	static Pkt lastPresence(Peer p, String nick) {
		synchronized (p.got) {
			for (int i = p.got.size() - 1; i >= 0; i--) {
				Pkt k = (Pkt) p.got.get(i);
				if (k.type == 21 && nick.equals(k.str(7))) {
					return k;
				}
			}
		}
		return null;
	}

	/* A status message, ticked to post it to ME (cmd 21 with the text, cmd 106). */
	@Test
	public void t6_statusMessage() throws Exception {
		manage('3');
		Thread.sleep(300);
		Emulator.press(Emulator.FIRE);
		Emulator.typeAndChoose("hello all", "OK");
		Emulator.press(Emulator.DOWN);
		Emulator.press(Emulator.FIRE); // tick "post to ME"
		Emulator.press(Emulator.DOWN);
		Emulator.press(Emulator.FIRE);
		Emulator.waitFor("the status message at bob", new Emulator.Condition() {
			public boolean holds() {
				return lastPresence(bob, "alice") != null && "hello all".equals(lastPresence(bob, "alice").str(13));
			}
		}, 5000);
		assertEquals("hello all", account("alice").statusText);
		Emulator.waitFor("the post on ME at the stand-in", new Emulator.Condition() {
			public boolean holds() {
				java.util.List<ChatServer.Post> posts = Emulator.server.posts();
				return !posts.isEmpty() && "alice".equals(posts.get(posts.size() - 1).author) && "hello all".equals(posts.get(posts.size() - 1).text);
			}
		}, 5000);
	}
}
