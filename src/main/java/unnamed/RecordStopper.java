/*
 * Stops an active recording on a worker thread, copies the captured bytes into the form and
 * reports their size and duration. It then swaps the form to its after-recording commands and
 * closes the capture player; any exception is swallowed.
 */
package unnamed;

import javax.microedition.media.Player;

import calrarel.CalraRel;

class RecordStopper extends Thread {
	final VideoPlayerForm form;
	
	RecordStopper(final VideoPlayerForm videoplayerform) {
		form = videoplayerform;
	}
	
	public void run() {
		try {
			// Without a record control nothing happens.
			if(form.getRecordControl() != null) {
				form.getRecordControl().stopRecord();
				form.getRecordControl().commit();
				// commit() must come before this read so the stream holds the finished recording.
				form.recordedData = form.getRecordStream().toByteArray();
				form.deleteAll();
				// The size uses integer division, so 5000 bytes shows as 4KB, and the time is
				// measured from the start time set when capture began.
				form.append((new StringBuffer()).append(Strings.getInstance().savedLabel).append(" ").append(form.recordedData.length / 1024).append("KB ").append(Strings.getInstance().withSizeIsText).append(" ").append(String.valueOf(System.currentTimeMillis() - form.getStartTime())).append(" (ms)").toString());
				form.resetCommands();
				form.addCommand(form.getPlayCommand());
				form.addCommand(form.getSaveCommand());
				if(form.confirmEnabled) {
					form.addCommand(form.getConfirmCommand());
				}
				form.addCommand(form.getSendCommand());
				form.addCommand(form.getDiscardCommand());
				form.addCommand(form.getRecordCommand());
				form.addCommand(form.getBackCommand());
				form.getPlayer().close();
				form.setPlayer((Player)null);
			}
		} catch (Throwable throwable) {
		}
	}
	
	public static void staticClinitSuperClone() {
		CalraRel.classLoaded("rz");
	}
	
	public static void staticSuperCleaningRoutine() {
	}
	
	static {
		CalraRel.classLoaded("rz");
	}
}
