/*
 * Background thread that opens the audio capture player for the form, points its RecordControl at
 * a fresh in-memory buffer, starts recording and leaves stop as the only command. Any failure
 * along the way shows the device-not-supported message and removes the record command.
 */
package unnamed;

import java.io.ByteArrayOutputStream;

import javax.microedition.media.Controllable;
import javax.microedition.media.Manager;
import javax.microedition.media.control.RecordControl;

import calrarel.CalraRel;

class RecordStartThread extends Thread {

	static {
		CalraRel.classLoaded("rp");
	}

	final AudioRecordForm form; 
	
	RecordStartThread(AudioRecordForm f) {
		form = f;
	}

	public void run() {
		try {
			form.deleteAll();
			form.append(Strings.getInstance().recordingText);
			try {
				form.setPlayer(Manager.createPlayer("capture://audio?encoding="
						+ ChatUtil.getMimeSubtype(
								(short) 13)));
			} catch (Throwable t) {
				form.setPlayer(Manager.createPlayer("capture://audio"));
			}
			form.getPlayer().realize();
			// RecordControl can be fetched only after realize. If it comes back null, the next
			// call throws and the catch reports no support.
			form.setRecordControl((RecordControl) ((Controllable) form
					.getPlayer()).getControl("RecordControl"));
			form.setRecordStream(new ByteArrayOutputStream());
			// setRecordStream must precede startRecord. startTime is taken just before recording
			// begins, so later summaries measure from here.
			form.getRecordControl().setRecordStream(form.getRecordStream());
			form.getPlayer().prefetch();
			form.setStartTime(System.currentTimeMillis());
			form.getRecordControl().startRecord();
			// The recording produces data only once the player itself is started.
			form.getPlayer().start();

			form.resetCommands();
			form.addCommand(form.getStopCommand());
		} catch (Throwable t) {
			form.deleteAll();
			form.removeCommand(form.getRecordCommand());
			form.append(Strings.getInstance().deviceNotSupportedError);
		}
	}

	public static void staticClinitSuperClone() {
		CalraRel.classLoaded("rp");
	}

	public static void staticSuperCleaningRoutine() {
	}
}
