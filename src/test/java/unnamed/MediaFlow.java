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
	static int shot;
	static Socket bobSocket;
	static DataInputStream bobIn;

	static void shot(String name) throws Exception {
		Emulator.screenshot("/tmp/jd/" + (shot++) + "_" + name + ".png");
		System.out.println("[" + name + "] screen " + MainCanvas.getCurrentScreen() + " dialog " + MainCanvas.openDialog + " menu " + MainCanvas.activeMenu + " cur " + Emulator.current());
	}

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
		shot("nick");
		Emulator.press(Emulator.DOWN);
		shot("nickdown");
		Emulator.press(Emulator.FIRE);
		Emulator.typeAndChoose("secret1", Strings.getInstance().okLabel);
		Thread.sleep(300);
		shot("typed");
		Emulator.press(Emulator.SOFT1);
		Thread.sleep(500);
		shot("menu");
		Emulator.press(Emulator.FIRE);
		Thread.sleep(3000);
		shot("afterlogin");
		Emulator.press(Emulator.RIGHT);
		Emulator.press(Emulator.FIRE);
		Thread.sleep(300);
		shot("nooffer");
		Emulator.press(Emulator.RIGHT);
		Thread.sleep(500);
		shot("right");
		Emulator.press(Emulator.RIGHT);
		Thread.sleep(500);
		shot("right2");
		Emulator.waitFor("the buddy list", new Emulator.Condition() {
			public boolean holds() {
				return MainCanvas.getCurrentScreen() instanceof MainMenuScreen2;
			}
		}, 10000);
		Thread.sleep(1000);
		shot("buddies");
		Emulator.press(Emulator.DOWN);
		shot("down");
		Emulator.press(Emulator.FIRE);
		Thread.sleep(800);
		shot("chat");
		Emulator.press(Emulator.SOFT1);
		Thread.sleep(500);
		shot("chatmenu");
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
		shot("media");
		Emulator.press(item);
		Thread.sleep(800);
	}

}
