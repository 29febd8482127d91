package unnamed;

import javax.microedition.media.Player;
import javax.microedition.media.PlayerListener;

import calrarel.CalraRel;

class PlayerEndListener implements PlayerListener {
	final VideoPlayerForm form;
	
	PlayerEndListener(final VideoPlayerForm videoplayerform) {
		form = videoplayerform;
	}
	
	public void playerUpdate(Player player, String s, Object obj) {
		if(s.equals("endOfMedia")) {
			form.deleteAll();
			form.append(Localizer.getInstance().playbackDoneText);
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
			if(VideoPlayerForm.getVolumeControl(form) != null) {
				VideoPlayerForm.getVolumeControl(form).setLevel(100);
			}
			player.deallocate();
			player.close();
			player = null;
		}
	}
	
	public static void staticClinitSuperClone() {
		CalraRel.classLoaded("ry");
	}
	
	public static void staticSuperCleaningRoutine() {
	}
	
	static {
		CalraRel.classLoaded("ry");
	}
}
