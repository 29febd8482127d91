package unnamed;

import java.io.ByteArrayOutputStream;

import javax.microedition.lcdui.Item;
import javax.microedition.media.Controllable;
import javax.microedition.media.Manager;
import javax.microedition.media.control.RecordControl;
import javax.microedition.media.control.VideoControl;

import calrarel.CalraRel;

class CaptureStarter extends Thread {
	final VideoPlayerForm form;
	
	CaptureStarter(final VideoPlayerForm videoplayerform) {
		form = videoplayerform;
	}
	
	public void run() {
		try {
			form.deleteAll();
			try {
				VideoPlayerForm.setPlayer(form, Manager.createPlayer((new StringBuffer()).append("capture://audio_video?encoding=").append(MediaFormatNames.getMimeType((short)10)).toString()));
			} catch (Throwable throwable) {
				try {
					VideoPlayerForm.setPlayer(form, Manager.createPlayer("capture://audio_video"));
				} catch (Throwable throwable1) {
					VideoPlayerForm.setPlayer(form, Manager.createPlayer("capture://video"));
				}
			}
			VideoPlayerForm.getPlayer(form).realize();
			VideoControl videocontrol = (VideoControl)((Controllable)VideoPlayerForm.getPlayer(form)).getControl("VideoControl");
			Item item = (Item)videocontrol.initDisplayMode(0, null);
			item.setLayout(2051);
			form.append(item);
			VideoPlayerForm.setRecordControl(form, (RecordControl)((Controllable)VideoPlayerForm.getPlayer(form)).getControl("RecordControl"));
			VideoPlayerForm.setRecordStream(form, new ByteArrayOutputStream());
			VideoPlayerForm.getRecordControl(form).setRecordStream(VideoPlayerForm.getRecordStream(form));
			VideoPlayerForm.getRecordControl(form).setRecordSizeLimit(0x6400000);
			VideoPlayerForm.getRecordControl(form).startRecord();
			VideoPlayerForm.getPlayer(form).prefetch();
			VideoPlayerForm.setStartTime(form, System.currentTimeMillis());
			VideoPlayerForm.getPlayer(form).start();
			VideoPlayerForm.resetCommands(form);
			form.addCommand(VideoPlayerForm.getStopCommand(form));
		} catch (Throwable throwable2) {
			form.removeCommand(VideoPlayerForm.getRecordCommand(form));
			form.deleteAll();
			form.append(Localizer.getInstance().errorText);
		}
	}
	
	public static void staticClinitSuperClone() {
		CalraRel.classLoaded("rx");
	}
	
	public static void staticSuperCleaningRoutine() {
	}
	
	static {
		CalraRel.classLoaded("rx");
	}
}
