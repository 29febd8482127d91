package unnamed;

import com.mg.ola.me.main.OlaMEMIDlet;

import java.io.ByteArrayInputStream;
import java.io.ByteArrayOutputStream;

import javax.microedition.lcdui.Command;
import javax.microedition.lcdui.CommandListener;
import javax.microedition.lcdui.Displayable;
import javax.microedition.lcdui.Form;
import javax.microedition.lcdui.Item;
import javax.microedition.media.Controllable;
import javax.microedition.media.Manager;
import javax.microedition.media.Player;
import javax.microedition.media.control.RecordControl;
import javax.microedition.media.control.VideoControl;
import javax.microedition.media.control.VolumeControl;

import calrarel.CalraRel;

public class VideoPlayerForm extends Form implements CommandListener {

	static {
		CalraRel.classLoaded("rw");
	}

	private Command stopCommand;
	private Command recordCommand;
	private Command backCommand;
	private Command sendCommand;
	private Command confirmCommand;
	private Command discardCommand;
	private Command saveCommand;
	private Command playCommand;
	private Command stopPlaybackCommand;
	
	private long startTime;

	private RecordControl recordControl;

	private ByteArrayOutputStream recordStream;
	public byte[] recordedData = null;
	
	private Player player;

	public static boolean recordPending = false;
	public boolean confirmEnabled = true;
	public static boolean loadedFromFile = false;
	public static String selectedPath = null;
	public static boolean savePending = false;
	public static boolean saveAndPlay;
	public static String fileName;
	public static boolean formCreated = false;
	private VolumeControl volumeControl;

	public VideoPlayerForm() {
		super(Texts.getInstance().videoRecorderTitle);
		VideoPlayerForm.formCreated = false;
		recordCommand = new Command(Texts.getInstance().recordLabel, Command.OK, 0);
		stopCommand = new Command(Texts.getInstance().stopLabel, Command.OK, 0);
		playCommand = new Command(Texts.getInstance().playVideoLabel, Command.ITEM, 1);
		saveCommand = new Command(Texts.getInstance().saveLabel, Command.ITEM, 2);
		confirmCommand = new Command(Texts.getInstance().confirmLabel, Command.ITEM, 3);
		sendCommand = new Command(Texts.getInstance().sendLabel, Command.ITEM, 4);
		discardCommand = new Command(Texts.getInstance().discardLabel, Command.ITEM, 5);
		stopPlaybackCommand = new Command(Texts.getInstance().stopPlaybackLabel, Command.BACK, 0);
		backCommand = new Command(Texts.getInstance().backLabel, Command.BACK, 0);
		addCommand(recordCommand);
		addCommand(backCommand);
		append(Texts.getInstance().videoRecorderHint);
		setCommandListener(this);
	}

	public void commandAction(Command arg0, Displayable arg1) {
		if (!CalraRel.previewCommandAction(this, arg0, arg1)) {
			if (arg0.getLabel().equals(Texts.getInstance().recordLabel)) {
				VideoPlayerForm.recordPending = false;
				VideoPlayerForm.loadedFromFile = false;
				VideoPlayerForm.saveAndPlay = false;
				VideoPlayerForm.savePending = false;
				RecorderStopper executor = new RecorderStopper(this);
				executor.start();
			} else if (arg0.getLabel().equals(Texts.getInstance().playVideoLabel)) {
				if (recordedData != null) {
					try {
						deleteAll();
						ByteArrayInputStream stream = new ByteArrayInputStream(
								recordedData, 0, recordedData.length);
						String mime = MediaTypes.getMimeType((short) 10);
						try {
							player = Manager.createPlayer(stream, mime);
						} catch (Throwable t1) {
							player = Manager.createPlayer(stream, null);
						}
						player.realize();
						VideoControl vid = (VideoControl) ((Controllable) player)
									.getControl("VideoControl");
						Item videoItem = (Item)vid.initDisplayMode(0, null);
						videoItem.setLayout(2051);
						append(videoItem);
						player.addPlayerListener(new PlayerEndListener(this));
						volumeControl = (VolumeControl) ((Controllable) player)
								.getControl("VolumeControl");
						if (volumeControl != null)
							volumeControl.setLevel(100);
						player.prefetch();
						player.start();
						clearCommands();
						addCommand(stopPlaybackCommand);
					} catch (Throwable t) {
						deleteAll();
						append(Texts.getInstance().videoPlaybackFailedText);
						addCommand(recordCommand);
						addCommand(sendCommand);
						if (confirmEnabled)
							addCommand(confirmCommand);
						addCommand(discardCommand);
						addCommand(saveCommand);
						addCommand(backCommand);
					}
				}
			} else if (arg0.getLabel().equals(Texts.getInstance().stopPlaybackLabel)) {

				try {
					player.stop();
					deleteAll();
					append(Texts.getInstance().videoRecorderHint);
					clearCommands();
					addCommand(playCommand);
					addCommand(saveCommand);
					if (confirmEnabled)
						addCommand(confirmCommand);
					addCommand(sendCommand);
					addCommand(discardCommand);
					addCommand(recordCommand);
					addCommand(backCommand);
					player.close();
					player = null;
				} catch (Throwable t) {
				}
			} else if (arg0.getLabel().equals(Texts.getInstance().stopLabel)) {
				CaptureStarter executor = new CaptureStarter(this);
				executor.start();
			} else if (arg0.getLabel().equals(Texts.getInstance().backLabel)) {
				OlaMEMIDlet.display.setCurrent(AppUi.getMainScreen());
				release();
			} else if (arg0.getLabel().equals(Texts.getInstance().sendLabel)) {
				if (recordedData != null && recordedData.length > 0) {
					OlaMEMIDlet.display.setCurrent(AppUi.getMainScreen());
					AppUi.setBusy(true);
					AppUi.showProgress();
					FileManager.getInstance().uploadVideoPrivate(recordedData,
							false);
				}
			} else if (arg0.getLabel().equals(Texts.getInstance().confirmLabel)) {
				if (loadedFromFile) {
					OlaMEMIDlet.display.setCurrent(AppUi.getMainScreen());
					AppUi.prepareConfirm();
					AppUi.confirmFile(AppUi.selection.target, fileName);
				} else {
					VideoPlayerForm.savePending = true;
					OlaMEMIDlet.display.setCurrent(AppUi.getMainScreen());
					AppUi.setBusy(true);
					AppUi.showProgress();
					FileManager.getInstance().uploadVideo(recordedData, false);
				}
			} else if (arg0.getLabel().equals(Texts.getInstance().saveLabel)) {
				if (loadedFromFile) {
					String[] buts = new String[] {
							Texts.getInstance().confirmLabel,
							Texts.getInstance().cancelLabel};
					Action[] actions = new Action[] {
							new ConfirmLoadAction(this),
							AppUi.cancelAction};
					AppUi.showDialog(Texts.getInstance().saveTitle,
							buts, actions, 4);
					AppUi.inputField.setMaxSize(140);
					OlaMEMIDlet.display.setCurrent(AppUi.getMainScreen());
				} else {
					String[] buts = new String[] {
							Texts.getInstance().confirmLabel,
							Texts.getInstance().cancelLabel};
					Action[] actions = new Action[] {
							new SaveAction2(this),
							AppUi.cancelAction};
					AppUi.showDialog(Texts.getInstance().saveTitle,
							buts, actions, 4);
					AppUi.inputField.setMaxSize(140);
					OlaMEMIDlet.display.setCurrent(AppUi.getMainScreen());
				}
			} else if (arg0.getLabel().equals(Texts.getInstance().discardLabel)) {
				OlaMEMIDlet.display.setCurrent(AppUi.getMainScreen());
				String[] buts = new String[] { Texts.getInstance().yesLabel,
						Texts.getInstance().noLabel };
				Action[] actions = new Action[2];
				actions[1] = new ResetAction3(this);
				actions[0] = new ResetAndShowAction(this);
				AppUi.showDialog(Texts.getInstance().discardQuestion,
						buts, actions, 1);
			}
		}
	}

	public void release() {
		if (player != null) {
			try {
				player.stop();
				player.close();
			} catch (Throwable t) {
			}
			player = null;
		}
		recordedData = null;
		recordStream = null;
		recordControl = null;
		System.gc();
	}
	
	private void clearCommands() {
		removeCommand(stopCommand);
		removeCommand(recordCommand);
		removeCommand(backCommand);
		removeCommand(sendCommand);
		removeCommand(confirmCommand);
		removeCommand(discardCommand);
		removeCommand(saveCommand);
		removeCommand(playCommand);
		removeCommand(stopPlaybackCommand);
	}

	void setPlayer(Player player) {
		this.player = player;
	}

	Player getPlayer() {
		return player;
	}

	void setRecordControl(RecordControl recordControl) {
		this.recordControl = recordControl;
	}

	void setRecordStream(ByteArrayOutputStream recordStream) {
		this.recordStream = recordStream;
	}

	RecordControl getRecordControl() {
		return recordControl;
	}

	ByteArrayOutputStream getRecordStream() {
		return recordStream;
	}

	void setStartTime(long startTime) {
		this.startTime = startTime;
	}

	void resetCommands() {
		clearCommands();
	}

	Command getStopCommand() {
		return stopCommand;
	}

	Command getRecordCommand() {
		return recordCommand;
	}

	Command getPlayCommand() {
		return playCommand;
	}

	Command getSaveCommand() {
		return saveCommand;
	}

	Command getConfirmCommand() {
		return confirmCommand;
	}

	Command getSendCommand() {
		return sendCommand;
	}

	Command getDiscardCommand() {
		return discardCommand;
	}

	Command getBackCommand() {
		return backCommand;
	}

	VolumeControl getVolumeControl() {
		return volumeControl;
	}

	long getStartTime() {
		return startTime;
	}

	// Repeats the static initialization
	public static void staticClinitSuperClone() {
		CalraRel.classLoaded("rw");
		recordPending = false;
		loadedFromFile = false;
		selectedPath = null;
		savePending = false;
		formCreated = false;
	}

	// Clears the static state
	public static void staticSuperCleaningRoutine() {
		recordPending = false;
		loadedFromFile = false;
		selectedPath = null;
		savePending = false;
		saveAndPlay = false;
		fileName = null;
		formCreated = false;
	}

}
