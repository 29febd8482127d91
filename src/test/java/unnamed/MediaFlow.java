package unnamed;

import static org.junit.Assert.*;

import java.io.DataInputStream;
import java.net.Socket;

import java.lang.reflect.Method;
import java.util.Vector;

import javax.microedition.lcdui.Command;
import javax.microedition.lcdui.Displayable;

import org.junit.Test;

import server.ChatServer.Pkt;

/* Shared steps of the media job tests (MediaJobsTest, MediaViewJobsTest): log in as alice, bob as a plain socket peer. */
public class MediaFlow {
	static Socket bobSocket;
	static DataInputStream bobIn;

	/* bob: a plain socket peer logged in to the stand-in */
	static void bobLogin() throws Exception {
		bobSocket = new Socket("127.0.0.1", 1236);
		bobIn = new DataInputStream(bobSocket.getInputStream());
		new Pkt(96).add(2, "bob").write(bobSocket.getOutputStream());
		Pkt key = Pkt.read(bobIn);
		new Pkt(97).add(2, "bob").add(43, StringByteEncoder.encode(key.get(11), "secret2")).addByte(12, 2).write(bobSocket.getOutputStream());
		assertEquals(97, Pkt.read(bobIn).type);
	}

	/* The next packet of the given type that bob gets (others are skipped). */
	static Pkt bobReads(int type, long ms) throws Exception {
		long end = System.currentTimeMillis() + ms;
		while (System.currentTimeMillis() < end) {
			bobSocket.setSoTimeout((int) Math.max(1, end - System.currentTimeMillis()));
			Pkt p = Pkt.read(bobIn);
			System.out.println("bob got " + p.type);
			if (p.type == type) {
				return p;
			}
		}
		throw new AssertionError("bob got no packet " + type);
	}

	/* The labels of the commands on a native screen. */
	static String labels(Displayable d) throws Exception {
		Method m = Displayable.class.getDeclaredMethod("getCommands", new Class[0]);
		m.setAccessible(true);
		Vector commands = (Vector) m.invoke(d, new Object[0]);
		StringBuffer b = new StringBuffer();
		for (int i = 0; i < commands.size(); i++) {
			b.append('[').append(((Command) commands.elementAt(i)).getLabel()).append(']');
		}
		return b.toString();
	}

	static void waitForCommand(final String label, long ms) throws Exception {
		Emulator.waitFor("command " + label, new Emulator.Condition() {
			public boolean holds() throws Exception {
				return labels(Emulator.current()).indexOf("[" + label + "]") >= 0;
			}
		}, ms);
	}

	/* bob uploads a file the way the client does (cmd 113 in 4096-byte chunks) and returns its location. */
	static String bobUploads(byte[] data, int type) throws Exception {
		int chunks = (data.length + 4095) / 4096;
		new Pkt(113).addShort(213, chunks).addByte(212, 1).addInt(37, data.length).addByte(68, type).write(bobSocket.getOutputStream());
		while (true) {
			Pkt ack = bobReads(113, 5000);
			if (ack.get(212) != null) {
				return ack.str(24);
			}
			int seq = (int) ack.num(214, 0);
			int len = Math.min(4096, data.length - seq * 4096);
			byte[] chunk = new byte[len];
			System.arraycopy(data, seq * 4096, chunk, 0, len);
			new Pkt(113).addShort(214, seq).add(23, chunk).write(bobSocket.getOutputStream());
		}
	}

	/* Starts the stand-in with alice and bob (buddies), bob as a socket peer, the program; alice logs in and opens the chat with bob. */
	public static void start() throws Exception {
		Emulator.startServer(new String[] { "alice:secret1", "bob:secret2" });
		Emulator.server.addBuddy("alice", "Friends", "bob");
		Emulator.server.addBuddy("bob", "Friends", "alice");
		bobLogin();
		Emulator.startProgram();
		Thread.sleep(1500);
		Emulator.press(Emulator.SOFT1);
		Thread.sleep(500);
		Emulator.press(Emulator.FIRE);
		Thread.sleep(800);
		Emulator.press(Emulator.FIRE);
		Thread.sleep(1000);
		Emulator.press(Emulator.FIRE);
		Emulator.typeAndChoose("alice", Strings.getInstance().okLabel);
		Thread.sleep(300);
		Emulator.press(Emulator.DOWN);
		Emulator.press(Emulator.FIRE);
		Emulator.typeAndChoose("secret1", Strings.getInstance().okLabel);
		Thread.sleep(300);
		step(Emulator.SOFT1, 500, "menu");
		step(Emulator.FIRE, 3000, "afterlogin");
		Emulator.press(Emulator.RIGHT);
		step(Emulator.FIRE, 300, "nooffer");
		step(Emulator.RIGHT, 500, "right");
		step(Emulator.RIGHT, 500, "right2");
		waitForScreen("the buddy list", MainMenuScreen2.class, 10000);
		Thread.sleep(1000);
		Emulator.press(Emulator.DOWN);
		step(Emulator.FIRE, 800, "chat");
		step(Emulator.SOFT1, 500, "chatmenu");
	}

	/* A key, then a pause. */
	static void step(int key, long ms, String name) throws Exception {
		Emulator.press(key);
		Thread.sleep(ms);
	}

	/* bob offers alice the file at location (cmd 39): the client's offer dialog. */
	static void bobOffers(String location) throws Exception {
		new Pkt(39).add(7, "alice").add(24, location).write(bobSocket.getOutputStream());
		Emulator.waitFor("the offer dialog", new Emulator.Condition() {
			public boolean holds() {
				return MainCanvas.openDialog != null;
			}
		}, 5000);
	}

	/* bob uploads data and offers it; alice takes the offer. */
	static void bobSends(byte[] data, int type, String prefix) throws Exception {
		String location = bobUploads(data, type);
		assertTrue(location, location.startsWith(prefix));
		bobOffers(location);
		Thread.sleep(300);
		Emulator.press(Emulator.FIRE);
	}

	static void waitForPlayer() throws Exception {
		Emulator.waitFor("the player", new Emulator.Condition() {
			public boolean holds() {
				return Emulator.current() instanceof MediaPlayerForm;
			}
		}, 10000);
	}

	/* Play in the player: Stop while it plays; endOfMedia (after the second the message lasts) puts Play back in place of Pause/Stop. */
	static void playsASecond() throws Exception {
		long started = System.currentTimeMillis();
		Emulator.choose(Emulator.current(), Strings.getInstance().playLabel);
		assertTrue(labels(Emulator.current()).indexOf("[" + Strings.getInstance().stopLabel + "]") >= 0);
		waitForCommand(Strings.getInstance().playLabel, 5000);
		assertTrue(System.currentTimeMillis() - started >= 900);
	}

	/* In a recorder: Record, a second and a half, Stop: the OK that sends it. */
	static void recordASecond() throws Exception {
		Emulator.choose(Emulator.current(), Strings.getInstance().recordAudioLabel);
		waitForCommand(Strings.getInstance().stopLabel, 5000);
		Thread.sleep(1500);
		Emulator.choose(Emulator.current(), Strings.getInstance().stopLabel);
		waitForCommand(Strings.getInstance().okLabel, 5000);
	}

	/* Waits until the canvas shows a screen of class c. */
	static void waitForScreen(String what, final Class c, long ms) throws Exception {
		Emulator.waitFor(what, new Emulator.Condition() {
			public boolean holds() {
				return c.isInstance(MainCanvas.getCurrentScreen());
			}
		}, ms);
	}

	/* OK on the notice, then Back, the photo menu's last item: the chat window again. */
	static void photoBackToChat() throws Exception {
		Emulator.press(Emulator.FIRE);
		Thread.sleep(300);
		Emulator.press(Emulator.SOFT1);
		Thread.sleep(300);
		Emulator.press('7');
		Thread.sleep(300);
		assertTrue(MainCanvas.getCurrentScreen() instanceof GameCanvas);
	}

	/* Opens the chat window's left menu, Media ▶ and its item by number (1 Camera, 2 Record audio, 3 Video, 4 Media box). */
	public static void mediaMenu(char item) throws Exception {
		Thread.sleep(500);
		Emulator.press(Emulator.SOFT1);
		Thread.sleep(500);
		StringList rows = MainCanvas.getCurrentScreen().mainItems;
		for (int i = 0; i < rows.count(); i++) {
			if (Strings.getInstance().mediaTitle.equals(((MenuItem) rows.get(i)).label)) {
				Emulator.press('1' + i);
			}
		}
		Thread.sleep(500);
		Emulator.press(item);
		Thread.sleep(800);
	}

}
