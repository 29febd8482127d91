package unnamed;

import static org.junit.Assert.*;

import org.junit.BeforeClass;
import org.junit.FixMethodOrder;
import org.junit.Test;
import org.junit.runners.MethodSorters;

import server.ChatServer;

/* The Ola ME micro-blog, from the program's start, against the chat server stand-in. */
@FixMethodOrder(MethodSorters.NAME_ASCENDING)
public class MeJobsTest {
	@BeforeClass
	public static void start() throws Exception {
		Emulator.startServer(new String[] { "alice:secret1", "bob:secret2" });
		Emulator.startProgram();
		logIn("alice", "secret1");
	}

	/* From the terms screen: accept, type nick and password into the login screen, choose Login. */
	static void logIn(String nick, String password) throws Exception {
		Emulator.waitFor("the terms notice", new Emulator.Condition() {
			public boolean holds() {
				return MainCanvas.openDialog != null;
			}
		}, 5000);
		JobSteps.acceptTerms();
		Emulator.press(Emulator.UP);
		JobSteps.typeLogin(nick, password);
		Emulator.press(Emulator.FIRE);
		Emulator.waitFor("the own ME page after login", new Emulator.Condition() {
			public boolean holds() {
				return MainCanvas.getCurrentScreen() instanceof ContactListScreen;
			}
		}, 10000);
		// the offer notice after login: Back
		try {
			Emulator.waitFor("the offer notice", new Emulator.Condition() {
				public boolean holds() {
					return MainCanvas.openDialog != null;
				}
			}, 3000);
			Emulator.press(Emulator.RIGHT);
			Emulator.press(Emulator.FIRE);
		} catch (AssertionError none) {
		}
		Thread.sleep(500);
	}

	/* A second user as a plain socket peer speaking the client's frame (two programs in one JVM are impossible). */
	static class Peer {
		final java.net.Socket socket;
		final java.io.DataInputStream in;

		Peer(String nick, String password) throws Exception {
			socket = new java.net.Socket("127.0.0.1", 1236);
			socket.setSoTimeout(8000);
			in = new java.io.DataInputStream(socket.getInputStream());
			send(new ChatServer.Pkt(95).add(2, nick));
			read(95);
			send(new ChatServer.Pkt(96).add(2, nick));
			byte[] key = read(96).get(11);
			send(new ChatServer.Pkt(97).add(2, nick).add(43, StringByteEncoder.encode(key, password)));
			read(97);
		}

		void send(ChatServer.Pkt p) throws Exception {
			p.write(socket.getOutputStream());
		}

		ChatServer.Pkt read(int type) throws Exception {
			while (true) {
				ChatServer.Pkt p = ChatServer.Pkt.read(in);
				if (p.type == type) {
					return p;
				}
			}
		}
	}

	static Item2 focused() {
		Item2[] rows = MainCanvas.activeRoom.getSprites();
		for (int i = 0; rows != null && i < rows.length; i++) {
			if (rows[i].isFocused()) {
				return rows[i];
			}
		}
		return null;
	}

	/* All the ME messages the ME page shows. */
	static String meText() throws Exception {
		java.lang.reflect.Field f = MediaEntryRow.class.getDeclaredField("entry");
		f.setAccessible(true);
		StringBuffer sb = new StringBuffer();
		Item2[] rows = MainCanvas.activeRoom.getSprites();
		for (int i = 0; rows != null && i < rows.length; i++) {
			if (rows[i] instanceof MediaEntryRow) {
				ChatEntry e = (ChatEntry) f.get(rows[i]);
				sb.append(e.getSenderId()).append(": ").append(e.getMessage()).append('\n');
			}
		}
		return sb.toString();
	}

	static void waitForMe(final String name, final String text) throws Exception {
		Emulator.waitFor("the ME page of " + name + " showing " + text, new Emulator.Condition() {
			public boolean holds() throws Exception {
				return MainCanvas.getCurrentScreen() == MainCanvas.activeRoom && MainCanvas.activeRoom.displayName.equals(name)
						&& meText().indexOf(text) >= 0;
			}
		}, 8000);
	}

	/* Types text into the focused dialog's input and presses the dialog's first button. */
	static void typeIntoDialog(String text) throws Exception {
		Emulator.waitFor("a dialog", new Emulator.Condition() {
			public boolean holds() {
				return MainCanvas.openDialog != null;
			}
		}, 5000);
		Emulator.press(Emulator.FIRE);
		Emulator.typeAndChoose(text, Strings.getInstance().okLabel);
		Emulator.press(Emulator.DOWN);
		Emulator.press(Emulator.FIRE);
	}

	/* Opens the left menu and picks the item with that label by its number key. */
	static void pickMain(String label) throws Exception {
		MainCanvas.closeDialog();
		Emulator.press(Emulator.SOFT1);
		pick(MainCanvas.getCurrentScreen().mainItems, label);
	}

	/* Picks the item with that label in the open submenu. */
	static void pickSub(String label) throws Exception {
		pick(MainCanvas.getCurrentScreen().overlayItems, label);
	}

	static void pick(StringList items, String label) throws Exception {
		for (int i = 0; items != null && i < items.count(); i++) {
			if (((MenuItem) items.get(i)).label.equals(label)) {
				Emulator.press('1' + i);
				return;
			}
		}
		throw new AssertionError("no menu item " + label);
	}

	/* Bob posts (C:106); alice's ME menu > List > Mode, nick "bob": his newest ten, "More" the older one; "#ola" too. */
	@Test
	public void t1_browseMe() throws Exception {
		Peer bob = new Peer("bob", "secret2");
		bob.send(new ChatServer.Pkt(106).add(8, "Chao ca nha #ola"));
		for (int i = 1; i <= 10; i++) {
			Thread.sleep(20);
			bob.send(new ChatServer.Pkt(106).add(8, "tin " + i));
		}
		Thread.sleep(300);
		pickMain(Strings.getInstance().viewMeLabel);
		pickSub(Strings.getInstance().othersLabel);
		typeIntoDialog("bob");
		// a page holds the newest ten; "More" (the button under them) brings the older one
		waitForMe("bob", "bob: tin 10");
		assertTrue(meText().indexOf("Chao ca nha") < 0);
		for (int i = 0; i < 40 && !(focused() instanceof TextButton); i++) {
			Emulator.press(Emulator.DOWN);
		}
		Emulator.press(Emulator.FIRE);
		waitForMe("bob", "bob: Chao ca nha #ola");
		pickMain(Strings.getInstance().viewMeLabel);
		pickSub(Strings.getInstance().othersLabel);
		typeIntoDialog("#ola");
		waitForMe("#ola", "bob: Chao ca nha #ola");
	}

	/* ME menu > post (promptSubscribe, "Clear status" slot): Save sends C:106; the server holds it; home shows it. */
	@Test
	public void t2_postMe() throws Exception {
		pickMain(Strings.getInstance().optionLabel);
		pickSub(Strings.getInstance().postMeLabel);
		final int before = Emulator.server.posts().size();
		// an empty message is not sent: the dialog stays
		typeIntoDialog("   ");
		Thread.sleep(500);
		assertEquals(before, Emulator.server.posts().size());
		assertNotNull(MainCanvas.openDialog);
		Emulator.press(Emulator.UP);
		typeIntoDialog("Xin chao tu alice");
		Emulator.waitFor("the post at the server", new Emulator.Condition() {
			public boolean holds() {
				java.util.List posts = Emulator.server.posts();
				return posts.size() == before + 1 && ((ChatServer.Post) posts.get(before)).text.equals("Xin chao tu alice");
			}
		}, 5000);
		// home (menu > List > Resume): the own timeline
		pickMain(Strings.getInstance().viewMeLabel);
		pickSub(Strings.getInstance().homepageLabel);
		waitForMe(MainCanvas.myName, "alice: Xin chao tu alice");
	}

	/* Follow bob from his page (Register > Yes: C:104), his message reaches the own timeline; stop following;
	 * a follow request from bob (S:104) > OK answers C:105, and bob now follows alice. */
	@Test
	public void t3_follow() throws Exception {
		pickMain(Strings.getInstance().viewMeLabel);
		pickSub(Strings.getInstance().othersLabel);
		typeIntoDialog("bob");
		waitForMe("bob", "bob: tin 10");
		pickMain(Strings.getInstance().followLabel);
		Emulator.press(Emulator.FIRE);
		Emulator.waitFor("alice following bob at the server", new Emulator.Condition() {
			public boolean holds() {
				return Emulator.server.following("alice").contains("bob");
			}
		}, 5000);
		pickMain(Strings.getInstance().viewMeLabel);
		pickSub(Strings.getInstance().homepageLabel);
		waitForMe(MainCanvas.myName, "bob: tin 10");
		assertTrue(meText().indexOf("alice: Xin chao tu alice") >= 0);
		// stop following: bob's page now offers the follow toggle
		pickMain(Strings.getInstance().viewMeLabel);
		pickSub(Strings.getInstance().othersLabel);
		typeIntoDialog("bob");
		waitForMe("bob", "bob: tin 10");
		pickMain(Strings.getInstance().stopFollowLabel);
		Emulator.press(Emulator.FIRE);
		Emulator.waitFor("alice no longer following bob", new Emulator.Condition() {
			public boolean holds() {
				return !Emulator.server.following("alice").contains("bob");
			}
		}, 5000);
		// a follow request from bob
		Peer bob = new Peer("bob", "secret2");
		bob.send(new ChatServer.Pkt(104).add(7, "alice").addByte(66, 1).add(8, "Cho minh theo doi nhe"));
		Emulator.waitFor("the follow request", new Emulator.Condition() {
			public boolean holds() {
				return MainCanvas.openDialog != null;
			}
		}, 5000);
		Emulator.press(Emulator.FIRE);
		ChatServer.Pkt answer = bob.read(105);
		assertEquals("alice", answer.str(7));
		assertTrue(Emulator.server.following("bob").contains("alice"));
	}
}
