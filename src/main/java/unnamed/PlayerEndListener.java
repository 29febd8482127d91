/*
 * Resets the video form when playback reaches its end: the form gets back its after-recording
 * commands, the volume returns to full and the finished player is released.
 */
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
		// Every other player event is ignored.
		if(s.equals("endOfMedia")) {
			form.deleteAll();
			form.append(Strings.getInstance().pressStartToRecordVideoHint);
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
			// The volume control may be absent, and 100 is the top of VolumeControl's 0 to 100
			// range.
			if(form.getVolumeControl() != null) {
				form.getVolumeControl().setLevel(100);
			}
			// deallocate() runs before close() so the finished player's media resources are freed
			// first.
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
