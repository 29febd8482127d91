/*
 * When playback of the recorded clip reaches its end, rewrites the form's size and time summary,
 * restores the post-recording commands and sets the volume back to 100.
 */
package unnamed;

import javax.microedition.media.Player;
import javax.microedition.media.PlayerListener;

import calrarel.CalraRel;

class PlaybackEndListener2 implements PlayerListener {

	static {
		CalraRel.classLoaded("rr");
	}

	final AudioRecordForm form; 
	
	PlaybackEndListener2(AudioRecordForm f) {
		form = f;
	}

	public void playerUpdate(Player arg0, String arg1,
			Object arg2) {
		// Only END_OF_MEDIA is handled. An explicit stop does not come through here, which is why
		// the form's stop playback branch rebuilds the commands itself.
		if (arg1.equals(PlayerListener.END_OF_MEDIA)) {
			form.deleteAll();
			StringBuffer b = new StringBuffer();
			b.append(Strings.getInstance().recordedFileSizeText);
			b.append(" ");
			// recordedData is read without a null check, since the form starts playback only when
			// it is non-null.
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
			if (form.getVolumeControl() != null)
				form.getVolumeControl().setLevel(100);
		}

	}

	public static void staticClinitSuperClone() {
		CalraRel.classLoaded("rr");
	}

	public static void staticSuperCleaningRoutine() {
	}
}
