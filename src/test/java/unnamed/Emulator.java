package unnamed;

import java.lang.reflect.Method;
import java.util.Vector;

import javax.microedition.lcdui.Command;
import javax.microedition.lcdui.Display;
import javax.microedition.lcdui.Displayable;
import javax.microedition.lcdui.TextBox;

import org.microemu.DisplayAccess;
import org.microemu.MIDletBridge;
import org.microemu.app.Headless;

import com.mg.ola.me.main.OlaMEMIDlet;

import server.ChatServer;

/*
 * Test helper: runs the program from its start as its user does, in MicroEmulator without a
 * window, against the chat server stand-in on this machine (the client's own port, 1236).
 * Each test class runs in a JVM of its own (surefire reuseForks=false): the program keeps its
 * state in statics.
 */
public class Emulator {
	public static final int SOFT1 = -6, SOFT2 = -7, FIRE = -5, UP = -1, DOWN = -2, LEFT = -3, RIGHT = -4;

	public static ChatServer server;

	public interface Condition {
		boolean holds() throws Exception;
	}

	/* Starts the chat server stand-in with the given accounts ("nick:password"). */
	public static ChatServer startServer(String[] accounts) throws Exception {
		server = new ChatServer();
		for (int i = 0; i < accounts.length; i++) {
			int colon = accounts[i].indexOf(':');
			server.addAccount(accounts[i].substring(0, colon), accounts[i].substring(colon + 1));
		}
		server.start(1236);
		return server;
	}

	/* Starts OlaMEMIDlet (fresh record stores) and waits until the splash hands over to the canvas. */
	public static void startProgram() throws Exception {
		Headless.main(new String[] { "--appclassloader", "system", "com.mg.ola.me.main.OlaMEMIDlet" });
		waitFor("the canvas after the splash", new Condition() {
			public boolean holds() {
				return OlaMEMIDlet.display != null && OlaMEMIDlet.display.getCurrent() instanceof MainCanvas;
			}
		}, 20000);
	}

	public static DisplayAccess displayAccess() {
		return MIDletBridge.getMIDletAccess().getDisplayAccess();
	}

	public static Displayable current() {
		return OlaMEMIDlet.display.getCurrent();
	}

	/* One key press as the phone's keypad gives it. */
	public static void press(int keyCode) throws Exception {
		displayAccess().keyPressed(keyCode);
		displayAccess().keyReleased(keyCode);
		Thread.sleep(150);
	}

	public static void waitFor(String what, Condition c, long ms) throws Exception {
		long end = System.currentTimeMillis() + ms;
		while (System.currentTimeMillis() < end) {
			try {
				if (c.holds()) {
					return;
				}
			} catch (NullPointerException e) {
				// not there yet
			}
			Thread.sleep(100);
		}
		throw new AssertionError("timed out waiting for " + what);
	}

	/* Types text into the native text box on screen and chooses its command with the given label. */
	public static void typeAndChoose(final String text, String commandLabel) throws Exception {
		waitFor("a text box", new Condition() {
			public boolean holds() {
				return current() instanceof TextBox;
			}
		}, 5000);
		TextBox box = (TextBox) current();
		box.setString(text);
		choose(box, commandLabel);
	}

	/* Chooses the command with the given label (or the first one when null) on a native screen. */
	public static void choose(Displayable d, String commandLabel) throws Exception {
		Method m = Displayable.class.getDeclaredMethod("getCommands", new Class[0]);
		m.setAccessible(true);
		Vector commands = (Vector) m.invoke(d, new Object[0]);
		for (int i = 0; i < commands.size(); i++) {
			Command c = (Command) commands.elementAt(i);
			if (commandLabel == null || commandLabel.equals(c.getLabel())) {
				displayAccess().commandAction(c, d);
				Thread.sleep(200);
				return;
			}
		}
		throw new AssertionError("no command " + commandLabel + " on " + d);
	}

	public static Display display() {
		return OlaMEMIDlet.display.getRealDisplay();
	}
}
