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
			if(VideoPlayerForm.getRecordControl(form) != null) {
				VideoPlayerForm.getRecordControl(form).stopRecord();
				VideoPlayerForm.getRecordControl(form).commit();
				form.recordedData = VideoPlayerForm.getRecordStream(form).toByteArray();
				form.deleteAll();
				form.append((new StringBuffer()).append(Localizer.getInstance().savedLabel).append(" ").append(form.recordedData.length / 1024).append("KB ").append(Localizer.getInstance().durationLabel).append(" ").append(String.valueOf(System.currentTimeMillis() - VideoPlayerForm.getStartTime(form))).append(" (ms)").toString());
				VideoPlayerForm.resetCommands(form);
				form.addCommand(VideoPlayerForm.getPlayCommand(form));
				form.addCommand(VideoPlayerForm.getSaveCommand(form));
				if(form.confirmEnabled) {
					form.addCommand(VideoPlayerForm.getConfirmCommand(form));
				}
				form.addCommand(VideoPlayerForm.getSendCommand(form));
				form.addCommand(VideoPlayerForm.getDiscardCommand(form));
				form.addCommand(VideoPlayerForm.getRecordCommand(form));
				form.addCommand(VideoPlayerForm.getBackCommand(form));
				VideoPlayerForm.getPlayer(form).close();
				VideoPlayerForm.setPlayer(form, (Player)null);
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
