/*
 * Records audio into memory, plays it back, and passes the bytes to save, confirm, send or delete
 * flows. commandAction picks a branch by command label. Record and stop start RecordStartThread
 * and RecordStopThread, which drive the shared player, RecordControl and ByteArrayOutputStream
 * through the package-private accessors and rebuild the command set themselves. After a stop,
 * recordedData holds the clip, and play, save, confirm and send read it. Public static flags track
 * which path the user took; record clears them and release frees the player and buffers.
 */
package unnamed;

import com.mg.ola.me.main.OlaMEMIDlet;

import java.io.ByteArrayInputStream;
import java.io.ByteArrayOutputStream;

import javax.microedition.lcdui.Command;
import javax.microedition.lcdui.CommandListener;
import javax.microedition.lcdui.Displayable;
import javax.microedition.lcdui.Form;
import javax.microedition.media.Controllable;
import javax.microedition.media.Manager;
import javax.microedition.media.Player;
import javax.microedition.media.control.RecordControl;
import javax.microedition.media.control.VolumeControl;

import calrarel.CalraRel;

public class AudioRecordForm extends Form implements CommandListener {

	static {
		CalraRel.classLoaded("ro");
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
	/**
	 * Set by RecordStartThread just before recording starts; each summary line reports the
	 * milliseconds elapsed since this moment.
	 */
	private long startTime;

	private RecordControl recordControl;

	/**
	 * The RecordControl writes into this buffer; its bytes become recordedData only after
	 * RecordStopThread commits the recording.
	 */
	private ByteArrayOutputStream recordStream;
	/**
	 * Null until a recording is stopped; play ignores a null clip, and send also ignores an empty
	 * one.
	 */
	public byte[] recordedData = null;

	/**
	 * Holds either the capture player from RecordStartThread or a playback player, so the play
	 * branch closes whatever is here before creating a new one.
	 */
	private Player player;

	/**
	 * Static and public, so the values outlive the form instance; the record command resets
	 * recordPending, loadedFromFile, savePending and saveAndPlay to false.
	 */
	public static boolean recordPending = false;
	/**
	 * When false, every command set rebuilt after a recording leaves out the OK (confirm) command.
	 */
	public boolean confirmEnabled = true;
	public static boolean loadedFromFile = false;
	public static String selectedPath = null;
	public static boolean savePending = false;
	public static boolean saveAndPlay;
	public static String fileName;
	public static boolean formCreated = false;
	/**
	 * Kept so PlaybackEndListener2 can reset the level when playback ends; null when the player
	 * offers no VolumeControl.
	 */
	private VolumeControl volumeControl;

	public AudioRecordForm() {
		super(Strings.getInstance().recordAudioLabel);
		formCreated = false;
		// commandAction matches commands by label, so each command must keep a label distinct from
		// the others. Record and stop share Command.OK priority 0, and the worker threads swap one
		// for the other.
		recordCommand = new Command(Strings.getInstance().recordAudioLabel,
				Command.OK, 0);
		stopCommand = new Command(Strings.getInstance().stopLabel, Command.OK,
				0);
		playCommand = new Command(Strings.getInstance().playLabel, Command.ITEM, 1);
		saveCommand = new Command(Strings.getInstance().saveLabel, Command.ITEM, 2);
		confirmCommand = new Command(Strings.getInstance().okLabel, Command.ITEM,
				3);
		sendCommand = new Command(Strings.getInstance().sendLabel, Command.ITEM, 4);
		discardCommand = new Command(Strings.getInstance().deleteLabel, Command.ITEM,
				5);
		stopPlaybackCommand = new Command(Strings.getInstance().stopPlaybackLabel,
				Command.BACK, 0);
		backCommand = new Command(Strings.getInstance().backLabel, Command.BACK, 0);
		// The first screen offers only record and back.
		addCommand(recordCommand);
		addCommand(backCommand);
		append(Strings.getInstance().pressStartToRecordHint);
		setCommandListener(this);
	}

	/**
	 * Called from back: stops and closes the player, drops the clip, recorder and buffer, then
	 * requests a collection so the clip's memory can be reclaimed.
	 */
	public void release() {
		closePlayer();
		recordedData = null;
		recordStream = null;
		recordControl = null;
		System.gc();
	}
	
	public void commandAction(Command arg0, Displayable arg1) {
		// A command is handled here only when CalraRel.previewCommandAction returns false; each
		// branch compares the label with the current Strings values.
		if (!CalraRel.previewCommandAction(this, arg0, arg1)) {
			if (arg0.getLabel().equals(Strings.getInstance().recordAudioLabel)) {
				// The flags are reset before a new recording, so an earlier load or save choice
				// does not carry over. The capture setup then runs on its own thread rather than
				// inside this callback.
				recordPending = false;
				loadedFromFile = false;
				savePending = false;
				saveAndPlay = false;
				RecordStartThread executor = new RecordStartThread(this);
				executor.start();
			} else if (arg0.getLabel().equals(Strings.getInstance().stopLabel)) {
				RecordStopThread executor = new RecordStopThread(this);
				executor.start();
			} else if (arg0.getLabel().equals(Strings.getInstance().stopPlaybackLabel)) {
				// player may be null if nothing has played yet. A failing stop is only printed, so
				// the command set is still restored.
				if (player != null) {
					try {
						player.stop();
					} catch (Throwable th) {
						th.printStackTrace();
					}
				}
				// Rebuilds the same post-recording command set that RecordStopThread and
				// PlaybackEndListener2 build.
				clearCommands();
				addCommand(playCommand);
				addCommand(recordCommand);
				addCommand(saveCommand);
				if (confirmEnabled)
					addCommand(confirmCommand);
				addCommand(sendCommand);
				addCommand(discardCommand);
				addCommand(backCommand);
			} else if (arg0.getLabel().equals(Strings.getInstance().playLabel)) {
				if (recordedData != null) {
					// After a recording, this closes the capture player before the playback player
					// takes the field.
					closePlayer();
					try {
						// Uses the same type code 13 that RecordStartThread passes for the capture
						// encoding. If no player can be made for that MIME type, the retry passes
						// null so Manager decides the content type.
						String mime = ChatUtil
								.getMimeType((short) 13);
						ByteArrayInputStream stream = new ByteArrayInputStream(
								recordedData, 0, recordedData.length);
						try {
							player = Manager.createPlayer(stream, mime);
						} catch (Throwable t) {
							player = Manager.createPlayer(stream, null);
						}
						// The player must be realized before getControl can return controls. A
						// missing VolumeControl is tolerated.
						player.realize();
						player.addPlayerListener(new PlaybackEndListener2(this));
						volumeControl = (VolumeControl) ((Controllable) player)
								.getControl("VolumeControl");
						if (volumeControl != null)
							volumeControl.setLevel(100);
						player.prefetch();
						player.start();
						// While the clip plays, only stop playback is offered;
						// PlaybackEndListener2 restores the full set at end of media.
						clearCommands();
						addCommand(stopPlaybackCommand);
					} catch (Throwable t2) {
						// On any playback failure, the form shows the size summary instead. For
						// example, 51200 bytes shows as 50KB because the division by 1024
						// truncates, followed by the milliseconds since startTime.
						deleteAll();
						StringBuffer b = new StringBuffer();
						b.append(Strings.getInstance().recordedFileSizeText);
						b.append(" ");
						b.append(recordedData.length / 1024);
						b.append("KB");
						b.append(Strings.getInstance().withLengthText);
						b.append(" ");
						b.append(String.valueOf((System.currentTimeMillis()
								- startTime)));
						b.append(" ms");
						append(b.toString());
						clearCommands();
						addCommand(playCommand);
						addCommand(recordCommand);
						addCommand(saveCommand);
						if (confirmEnabled)
							addCommand(confirmCommand);
						addCommand(sendCommand);
						addCommand(discardCommand);
						addCommand(backCommand);
					}
				}
			} else if (arg0.getLabel().equals(Strings.getInstance().backLabel)) {
				OlaMEMIDlet.display.setCurrent(MainCanvas.getInstance());
				release();
			} else if (arg0.getLabel().equals(
					Strings.getInstance().sendLabel)) {
				// Sending needs a non-empty clip; otherwise the command does nothing and the form
				// stays shown.
				if (recordedData != null && recordedData.length > 0) {
					OlaMEMIDlet.display.setCurrent(MainCanvas.getInstance());
					MainCanvas.setBusy(true);
					MainCanvas.showProgress();
					ServerSession.getInstance().uploadAudioPrivate(recordedData,
							false);
				}
			} else if (arg0.getLabel().equals(
					Strings.getInstance().okLabel)) {
				// A clip loaded from a file is sent by its stored fileName. A fresh recording is
				// uploaded, and savePending is set before the upload starts.
				if (loadedFromFile) {
					OlaMEMIDlet.display.setCurrent(MainCanvas.getInstance());
					MainCanvas.prepareConfirm();
					MainCanvas.sendFile(MainCanvas.currentChat.contact,
							fileName);
				} else {
					savePending = true;
					OlaMEMIDlet.display.setCurrent(MainCanvas.getInstance());
					MainCanvas.setBusy(true);
					MainCanvas.showProgress();
					ServerSession.getInstance().uploadAudio(recordedData, false);
				}
			} else if (arg0.getLabel().equals(
					Strings.getInstance().saveLabel)) {
				// Both branches open the same MainCanvas text dialog with a 140-character limit.
				// Only the OK task differs: SaveFileCallback renames the loaded file, and
				// SaveRecordingCallback uploads the recording.
				if (loadedFromFile) {
					String[] buts = new String[] {
							Strings.getInstance().okLabel,
							Strings.getInstance().cancelLabel};
					Task[] actions = new Task[] {
							new SaveFileCallback(this),
							MainCanvas.cancelAction};
					MainCanvas.showDialog(Strings.getInstance().saveLabel,
							buts, actions, 4);
					MainCanvas.input.setMaxLength(140);
					OlaMEMIDlet.display.setCurrent(MainCanvas.getInstance());
				} else {
					String[] buts = new String[] {
							Strings.getInstance().okLabel,
							Strings.getInstance().cancelLabel};
					Task[] actions = new Task[] {
							new SaveRecordingCallback(this),
							MainCanvas.cancelAction};
					MainCanvas.showDialog(Strings.getInstance().saveLabel,
							buts, actions, 4);
					MainCanvas.input.setMaxLength(140);
					OlaMEMIDlet.display.setCurrent(MainCanvas.getInstance());
				}
			} else if (arg0.getLabel().equals(
					Strings.getInstance().deleteLabel)) {
				OlaMEMIDlet.display.setCurrent(MainCanvas.getInstance());
				String[] buts = new String[] { Strings.getInstance().yesLabel,
						Strings.getInstance().noLabel };
				// Filled by index to line up with buts: slot 0, beside yes, holds
				// ResetPlayerCallback, and slot 1, beside no, holds ReturnToMenuCallback.
				Task[] actions = new Task[2];
				actions[1] = new ReturnToMenuCallback(this);
				actions[0] = new ResetPlayerCallback(this);
				MainCanvas.showDialog(Strings.getInstance().deleteMediaQuestion,
						buts, actions, 1);
			}
		}

	}

	/**
	 * Does nothing when player is null. A failing stop is printed and ignored, so deallocate and
	 * close still run.
	 */
	private void closePlayer() {
		if (player != null) {
			try {
				player.stop();
			} catch (Throwable th) {
				th.printStackTrace();
			}
			player.deallocate();
			player.close();
			player = null;
		}
	}

	/**
	 * Removing a command the form does not hold has no effect, so this can run from any state
	 * before a new set is added.
	 */
	private void clearCommands() {
		removeCommand(stopCommand);
		removeCommand(recordCommand);
		removeCommand(sendCommand);
		removeCommand(confirmCommand);
		removeCommand(sendCommand);
		removeCommand(discardCommand);
		removeCommand(saveCommand);
		removeCommand(playCommand);
		removeCommand(stopPlaybackCommand);
		removeCommand(backCommand);
	}

	/**
	 * Package-private accessors let the worker threads and the listener drive the shared player,
	 * recorder and buffer.
	 */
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
		// Exposes the private clearCommands to the helper classes.
		clearCommands();
	}

	Command getStopCommand() {
		return stopCommand;
	}

	Command getRecordCommand() {
		return recordCommand;
	}

	long getStartTime() {
		return startTime;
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

	// Repeats the static initialization
	public static void staticClinitSuperClone() {
		// saveAndPlay and fileName are left alone here because their declarations have no
		// initializer; staticSuperCleaningRoutine clears them too.
		CalraRel.classLoaded("ro");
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
