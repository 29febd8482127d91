/*
 * Stand-in for the CalraRel host runtime these sources were prepared for.
 * It hands each call on to MIDP, where MicroEmulator does the real work.
 */
package calrarel;

import java.io.PrintStream;

import javax.microedition.lcdui.Canvas;
import javax.microedition.lcdui.Command;
import javax.microedition.lcdui.Displayable;
import javax.microedition.rms.RecordStore;
import javax.microedition.rms.RecordStoreException;

import calrarel.misc.PublicKeys;

public final class CalraRel {
	public static PrintStream out = System.out;

	private CalraRel() {
	}

	/* The host would record that a class ran its static initialisation; this stand-in has no restart to prepare. */
	public static void classLoaded(String origName) {
	}

	public static RecordStore openRecordStore(String name, boolean create, String origClass) throws RecordStoreException {
		return RecordStore.openRecordStore(name, create);
	}

	public static String[] listRecordStores(String origClass) {
		return RecordStore.listRecordStores();
	}

	public static void deleteRecordStore(String name, String origClass) throws RecordStoreException {
		RecordStore.deleteRecordStore(name);
	}

	/* No host hook consumes commands: the program's own handler runs. */
	public static boolean previewCommandAction(Object listener, Command c, Displayable d) {
		return false;
	}

	public static void globalKeyPressed(Canvas c, int keyCode) {
		if (c instanceof PublicKeys) {
			((PublicKeys) c).__keyPressed(keyCode);
		}
	}

	public static void globalKeyRepeated(Canvas c, int keyCode) {
		if (c instanceof PublicKeys) {
			((PublicKeys) c).__keyRepeated(keyCode);
		}
	}

	public static void globalKeyReleased(Canvas c, int keyCode) {
		if (c instanceof PublicKeys) {
			((PublicKeys) c).__keyReleased(keyCode);
		}
	}
}
