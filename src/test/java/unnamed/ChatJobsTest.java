package unnamed;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import org.junit.BeforeClass;
import org.junit.FixMethodOrder;
import org.junit.Test;
import org.junit.runners.MethodSorters;

import server.ChatServer.Pkt;

/*
 * Chat jobs from the program's start: alice logs in on the login screen; the other
 * side of each chat is a plain socket peer logged in on the chat server stand-in.
 */
@FixMethodOrder(MethodSorters.NAME_ASCENDING)
public class ChatJobsTest {
	static ChatPeer bobby;
	static ChatPeer carol;

	static void waitText(final String what, final String text) throws Exception {
		Emulator.waitFor(what, new Emulator.Condition() {
			public boolean holds() {
				return chatText().indexOf(text) >= 0;
			}
		}, 5000);
	}

	/* The lines of the chat shown in the chat window, as the user reads them. */
	static String chatText() {
		ChatView v = GameCanvas.getChatScreen(MainCanvas.currentChat);
		StringBuffer b = new StringBuffer();
		for (int i = 0; i < v.items.count(); i++) {
			String[] lines = ((ChatText) v.items.get(i)).lines;
			for (int j = 0; j < lines.length; j++) {
				b.append(lines[j]).append(j + 1 < lines.length ? " " : "\n");
			}
		}
		return b.toString();
	}

	/* Types a line in the chat window's input and sends it from its left menu (first row: Send). */
	static void typeAndSend(String text) throws Exception {
		Emulator.press(Emulator.FIRE);
		Emulator.typeAndChoose(text, Strings.getInstance().okLabel);
		Emulator.press(Emulator.SOFT1);
		Emulator.press(Emulator.FIRE);
	}

	/* Accepts the terms, types nick and password on the login screen and logs in. */
	static void login(String nick, String password) throws Exception {
		Emulator.press(Emulator.FIRE);
		Emulator.press(Emulator.FIRE);
		String ok = Strings.getInstance().okLabel;
		Emulator.press(Emulator.UP);
		Emulator.press(Emulator.FIRE);
		Emulator.typeAndChoose(nick, ok);
		Emulator.press(Emulator.DOWN);
		Emulator.press(Emulator.FIRE);
		Emulator.typeAndChoose(password, ok);
		Emulator.press(Emulator.SOFT1);
		Emulator.press(Emulator.FIRE);
		Emulator.waitFor("the buddy list after login", new Emulator.Condition() {
			public boolean holds() {
				return MainCanvas.primaryScreen != null && MainCanvas.openDialog != null;
			}
		}, 10000);
		// the offer dialog after login: "back"
		Emulator.press(Emulator.RIGHT);
		Emulator.press(Emulator.FIRE);
	}

	/* From any tab: the tab bar (left), the Ola buddy list tab (first), back to its first row. */
	static void openBuddyList() throws Exception {
		MainCanvas.navigator.openTab("olaList");
		Thread.sleep(200);
	}


	/* Opens the left menu (left soft key) and chooses the row with this label by its number key. */
	static void menu(String label) throws Exception {
		Emulator.press(Emulator.SOFT1);
		StringList rows = MainCanvas.getCurrentScreen().mainItems;
		for (int i = 0; i < rows.count(); i++) {
			if (label.equals(((MenuItem) rows.get(i)).label)) {
				Emulator.press('1' + i);
				return;
			}
		}
		throw new AssertionError("no row " + label + " in the left menu");
	}

	/* The rows of the chatting list. */
	static int openChats(ChatListScreen list) {
		MenuItem2[] rows = ((SingleRootList) list.panel.getModel()).getRoot().getChildren();
		return rows == null ? 0 : rows.length;
	}

	/* Moves the buddy list's selection down to the buddy with this nick. */
	static void selectBuddy(String nick) throws Exception {
		for (int i = 0; i < 6; i++) {
			MenuItem2 sel = MainCanvas.primaryScreen.getScreenModel().getSelectedItem();
			if (sel instanceof ContactInfo && nick.equals(sel.getName())) {
				return;
			}
			Emulator.press(Emulator.DOWN);
		}
		throw new AssertionError("no buddy " + nick + " in the list");
	}

	static long lastAlert() throws Exception {
		java.lang.reflect.Field f = GameEventHandler.class.getDeclaredField("lastAlertTime");
		f.setAccessible(true);
		return f.getLong(MainCanvas.network);
	}

	@BeforeClass
	public static void start() throws Exception {
		Emulator.startServer(new String[] { "alice:secret1", "bobby:secret2", "carol:secret3" });
		Emulator.server.addBuddy("alice", "Friends", "bobby");
		Emulator.server.addBuddy("alice", "Friends", "carol");
		bobby = new ChatPeer("bobby", "secret2");
		carol = new ChatPeer("carol", "secret3");
		// alice is not logged in yet: the stand-in keeps this line for her next login (S:6)
		carol.send(new Pkt(14).add(7, "alice").add(8, "while you were away"));
		Thread.sleep(300);
		Emulator.startProgram();
		login("alice", "secret1");
		// the tab bar (left key), its first tab is the Ola buddy list
		Emulator.press(Emulator.LEFT);
		Emulator.press(Emulator.LEFT);
		Emulator.press(Emulator.FIRE);
		assertTrue(MainCanvas.getCurrentScreen() instanceof MainMenuScreen2);
	}

	/* The buddy's context menu, Chat; a line sent reaches the peer, the peer's reply shows. */
	@Test
	public void t1_oneToOneChat() throws Exception {
		selectBuddy("bobby");
		Emulator.press(Emulator.FIRE); // context menu
		Emulator.press(Emulator.FIRE); // first row: chat
		assertTrue(MainCanvas.getCurrentScreen() instanceof GameCanvas);
		assertEquals("bobby", MainCanvas.currentChat.contact.getName());
		typeAndSend("hello bobby");
		Pkt got = bobby.await(14, 8, "hello bobby", 5000);
		assertEquals("alice", got.str(7));
		bobby.send(new Pkt(14).add(7, "alice").add(8, "hi alice"));
		waitText("the peer's line", "hi alice");
		assertTrue(chatText().indexOf("hello bobby") >= 0);
		// the peer goes offline: the line is kept for it and comes as S:6 at its next login
		bobby.close();
		waitText("the offline notice", Strings.getInstance().isOfflineText);
		Thread.sleep(300);
		// the program tells that the peer went offline: OK
		assertTrue(MainCanvas.openDialog != null);
		Emulator.press(Emulator.FIRE);
		typeAndSend("read this later");
		Thread.sleep(500);
		bobby = new ChatPeer("bobby", "secret2");
		Pkt batch = bobby.await(6, 8, "read this later", 5000);
		assertEquals("alice", batch.str(7));
		// the program tells that the peer is back: OK
		Emulator.waitFor("the online notice", new Emulator.Condition() {
			public boolean holds() {
				return MainCanvas.openDialog != null;
			}
		}, 5000);
		Emulator.press(Emulator.FIRE);
	}

	/* A line sent while alice was offline came with her login (S:6) into carol's chat. */
	@Test
	public void t2_offlineMessageAtLogin() throws Exception {
		ChatView v = MainCanvas.chatList.findChat("carol", (short) 0);
		assertTrue("carol's chat is open", v != null);
		String[] shown = ((ChatText) v.items.get(v.items.count() - 1)).lines;
		String line = "";
		for (int i = 0; i < shown.length; i++) {
			line += shown[i] + " ";
		}
		// offline lines carry the time they were sent
		assertTrue(line, line.startsWith("(") && line.indexOf("while you") > 0 && line.indexOf("were away") > 0);
	}

	/* FIRE on a chat line, Copy; FIRE on a line again offers Paste, which puts the copied line into the input. */
	@Test
	public void t3_copyPaste() throws Exception {
		Emulator.press(Emulator.UP); // from the input to the chat lines
		Emulator.press(Emulator.FIRE);
		JobSteps.row(MainCanvas.getCurrentScreen().overlayItems, Strings.getInstance().copyLabel);
		String copied = MainCanvas.clipboard;
		assertTrue(copied, copied.length() > 0 && chatText().replace(" ", "").indexOf(copied.replace(" ", "")) >= 0);
		Emulator.press(Emulator.FIRE);
		JobSteps.row(MainCanvas.getCurrentScreen().overlayItems, Strings.getInstance().pasteLabel);
		assertEquals(copied, MainCanvas.currentChat.chatPanel.getText());
		Emulator.choose(Emulator.current(), Strings.getInstance().okLabel); // the input's text box, with the pasted line
		Emulator.press(Emulator.SOFT1);
		Emulator.press(Emulator.FIRE); // Send
		bobby.await(14, 8, copied, 5000);
	}

	/* Buzz from the chat window's menu reaches the peer as "Ola!!!"; a buzz from the peer alerts once per 15 s. */
	@Test
	public void t4_buzz() throws Exception {
		menu(Strings.getInstance().buzzLabel);
		Pkt got = bobby.await(14, 8, "Ola!!!", 5000);
		assertEquals("alice", got.str(7));
		long before = lastAlert();
		bobby.send(new Pkt(14).add(7, "alice").add(8, "Ola!!!"));
		Emulator.waitFor("the buzz alert", new Emulator.Condition() {
			public boolean holds() throws Exception {
				return lastAlert() != before;
			}
		}, 5000);
		long first = lastAlert();
		bobby.send(new Pkt(14).add(7, "alice").add(8, "Ola!!!"));
		bobby.send(new Pkt(14).add(7, "alice").add(8, "after buzz"));
		waitText("the line after the second buzz", "after buzz");
		assertEquals("a second buzz within 15 s does not alert again", first, lastAlert());
	}

	/* The chatting list holds the open chats; close one, then close all. */
	@Test
	public void t6_chattingList() throws Exception {
		openBuddyList();
		selectBuddy("carol");
		Emulator.press(Emulator.FIRE);
		Emulator.press(Emulator.FIRE); // chat
		assertEquals("carol", MainCanvas.currentChat.contact.getName());
		MainCanvas.navigator.openTab("curtChats");
		assertTrue(MainCanvas.getCurrentScreen() instanceof ChatListScreen);
		ChatListScreen list = MainCanvas.chatList;
		assertEquals(2, openChats(list));
		// a row of the list opens its chat in the chat window
		Emulator.press(Emulator.FIRE);
		assertTrue(MainCanvas.getCurrentScreen() instanceof GameCanvas);
		assertTrue(MainCanvas.getCurrentScreen() == MainCanvas.currentChat);
		MainCanvas.navigator.openTab("curtChats");
		menu(Strings.getInstance().closeLabel);
		assertEquals(1, openChats(list));
		menu(Strings.getInstance().closeAllLabel);
		assertEquals(0, openChats(list));
		assertEquals(null, MainCanvas.currentChat);
	}

	/* A smiley code in a received line is drawn as its icon; the smiley panel ('*' in an input dialog) puts a code in. */
	@Test
	public void t5_smileys() throws Exception {
		final String code = SmileyIcons.smileyCodes[1];
		bobby.send(new Pkt(14).add(7, "alice").add(8, "look " + code));
		Emulator.waitFor("bobby's chat", new Emulator.Condition() {
			public boolean holds() {
				ChatView v = MainCanvas.chatList.findChat("bobby", (short) 0);
				return v != null && ((ChatText) v.items.get(v.items.count() - 1)).lines[0].startsWith("look");
			}
		}, 5000);
		ChatView v = MainCanvas.chatList.findChat("bobby", (short) 0);
		String[] shown = ((ChatText) v.items.get(v.items.count() - 1)).lines;
		String line = shown[shown.length - 1];
		assertTrue("the code is drawn as an icon: " + line, line.indexOf(code) < 0 && line.indexOf("|0") >= 0);
		// the send-to-all dialog of a buddy's menu; '*' in its input opens the smiley panel
		openBuddyList();
		selectBuddy("bobby");
		Emulator.press(Emulator.FIRE);
		Emulator.press(Emulator.DOWN); // send to all
		Emulator.press(Emulator.FIRE);
		Emulator.press(Emulator.FIRE);
		Emulator.typeAndChoose("hi all ", Strings.getInstance().okLabel);
		Emulator.press('*');
		Emulator.press(Emulator.RIGHT); // the second smiley
		Emulator.press(Emulator.FIRE);
		assertEquals("hi all " + code, MainCanvas.input.getText());
		// a tap on the right of a drawn smiley (the second row's third, 6) picks that smiley
		Emulator.press('*');
		SmileyPanel panel = MenuScreen.getCallback(MainCanvas.openDialog);
		int cell = panel.getWidth() / 4;
		int x = panel.getPosX() + cell * 2 + cell / 2 + SmileyIcons.smileyBaselines[6] - 2 + SmileyIcons.smileyWidths[6] / 2 - 2;
		int y = panel.getPosY() + (panel.getHeight() - 8) / 7 + 4;
		Emulator.displayAccess().pointerPressed(x, y);
		Emulator.displayAccess().pointerReleased(x, y);
		Emulator.waitFor("a smiley put in", new Emulator.Condition() {
			public boolean holds() {
				return !MainCanvas.input.getText().equals("hi all " + code);
			}
		}, 3000);
		assertEquals("hi all " + code + SmileyIcons.smileyCodes[6], MainCanvas.input.getText());
		// cancel: the dialog's second button
		Emulator.press(Emulator.DOWN);
		Emulator.press(Emulator.RIGHT);
		Emulator.press(Emulator.FIRE);
		assertEquals(null, MainCanvas.openDialog);
	}

	/* A buddy's menu, send to all: one message goes to every buddy. */
	@Test
	public void t7_sendToAll() throws Exception {
		openBuddyList();
		selectBuddy("bobby");
		Emulator.press(Emulator.FIRE);
		Emulator.press(Emulator.DOWN); // send to all
		Emulator.press(Emulator.FIRE);
		Emulator.press(Emulator.FIRE);
		Emulator.typeAndChoose("hi all", Strings.getInstance().okLabel);
		Emulator.press(Emulator.DOWN); // the dialog's first button: send
		Emulator.press(Emulator.FIRE);
		assertEquals(null, MainCanvas.openDialog);
		assertEquals("hi all", bobby.await(14, 8, "hi all", 5000).str(8));
		assertEquals("hi all", carol.await(14, 8, "hi all", 5000).str(8));
	}
}
