/*
 * Opens a camera capture player on a worker thread, shows its viewfinder in the form and records
 * into an in-memory stream. It leaves the player, record control, stream and start time on the
 * form for the stop thread to read. Three capture locators are tried in turn, and a failure
 * anywhere, including the last locator, lands in the outer catch that shows an error.
 */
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
				form.setPlayer(Manager.createPlayer((new StringBuffer()).append("capture://audio_video?encoding=").append(ChatUtil.getMimeType((short)10)).toString()));
			} catch (Throwable throwable) {
				try {
					form.setPlayer(Manager.createPlayer("capture://audio_video"));
				} catch (Throwable throwable1) {
					form.setPlayer(Manager.createPlayer("capture://video"));
				}
			}
			form.getPlayer().realize();
			// Controls are only available after realize(), so this order is required.
			VideoControl videocontrol = (VideoControl)((Controllable)form.getPlayer()).getControl("VideoControl");
			// Mode 0 returns an LCDUI Item, and 2051 is LAYOUT_EXPAND plus LAYOUT_CENTER.
			Item item = (Item)videocontrol.initDisplayMode(0, null);
			item.setLayout(2051);
			form.append(item);
			form.setRecordControl((RecordControl)((Controllable)form.getPlayer()).getControl("RecordControl"));
			form.setRecordStream(new ByteArrayOutputStream());
			form.getRecordControl().setRecordStream(form.getRecordStream());
			// The limit is 0x6400000 bytes, which is 100 * 1024 * 1024.
			form.getRecordControl().setRecordSizeLimit(0x6400000);
			form.getRecordControl().startRecord();
			form.getPlayer().prefetch();
			// The stop thread reads this back to report how many milliseconds were recorded.
			form.setStartTime(System.currentTimeMillis());
			form.getPlayer().start();
			form.resetCommands();
			form.addCommand(form.getStopCommand());
		} catch (Throwable throwable2) {
			form.removeCommand(form.getRecordCommand());
			form.deleteAll();
			form.append(Strings.getInstance().unknownError);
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
