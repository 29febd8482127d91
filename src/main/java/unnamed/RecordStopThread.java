/*
 * Background thread that stops and commits the form's recording and copies the buffer into
 * recordedData. It then shows the size and elapsed time and offers play, record, save, confirm,
 * send, delete and back.
 */
package unnamed;

import calrarel.CalraRel;

class RecordStopThread extends Thread {

	static {
		CalraRel.classLoaded("rq");
	}

	final AudioRecordForm form; 
	
	RecordStopThread(AudioRecordForm f) {
		form = f;
	}

	public void run() {
		// Any failure is swallowed silently. If it happens before recordedData is assigned, the
		// previous clip and the stop command stay in place.
		try {
			form.getRecordControl().stopRecord();
			// commit finishes writing the recording into the buffer, so toByteArray has to come
			// after it.
			form.getRecordControl().commit();

			form.recordedData = form.getRecordStream().toByteArray();
			form.deleteAll();
			StringBuffer b = new StringBuffer();
			b.append(Strings.getInstance().recordedFileSizeText);
			b.append(" ");
			// Sizes are whole kilobytes by integer division: 3000 bytes shows as 2KB.
			b.append(form.recordedData.length / 1024);
			b.append("KB");
			b.append(Strings.getInstance().withLengthText);
			b.append(" ");
			b.append(String.valueOf((System.currentTimeMillis() - form
					.getStartTime())));
			b.append(" ms");
			form.append(b.toString());
			form.resetCommands();
			form.addCommand(form.getPlayCommand());
			form.addCommand(form.getRecordCommand());
			form.addCommand(form.getSaveCommand());
			if (form.confirmEnabled)
				form.addCommand(form
						.getConfirmCommand());
			form.addCommand(form.getSendCommand());
			form.addCommand(form.getDiscardCommand());
			form.addCommand(form.getBackCommand());
		} catch (Throwable t) {
		}
	}

	public static void staticClinitSuperClone() {
		CalraRel.classLoaded("rq");
	}

	public static void staticSuperCleaningRoutine() {
	}
}
