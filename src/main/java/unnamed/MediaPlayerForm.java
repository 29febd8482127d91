/*
 * Plays a media clip held in memory as a byte array, creating a Player from it with a MIME type
 * looked up from mediaType and showing either the video's display item or a status line. The
 * constructor realizes and prefetches the player, so Play only has to call start; if any step
 * fails, a format error is shown and Play is removed. commandAction picks its action by comparing
 * command labels with the shared Strings, swaps Play against Pause and Stop as playback changes,
 * and sends like, unlike and report requests keyed by the cache entry. closePlayer releases the
 * player, and nothing in this class calls it.
 */
package unnamed;

import com.mg.ola.me.main.OlaMEMIDlet;

import java.io.ByteArrayInputStream;

import javax.microedition.lcdui.Command;
import javax.microedition.lcdui.CommandListener;
import javax.microedition.lcdui.Displayable;
import javax.microedition.lcdui.Form;
import javax.microedition.lcdui.Item;
import javax.microedition.lcdui.StringItem;
import javax.microedition.lcdui.TextBox;
import javax.microedition.lcdui.TextField;
import javax.microedition.media.Controllable;
import javax.microedition.media.Manager;
import javax.microedition.media.Player;
import javax.microedition.media.control.VideoControl;
import javax.microedition.media.control.VolumeControl;

import calrarel.CalraRel;

public class MediaPlayerForm extends Form implements CommandListener {
    /**
     * Null until the constructor creates it, and set back to null by closePlayer; the playback
     * methods call it without a null check.
     */
    private Player player;
    private StringItem statusItem;
    /**
     * Stays null when the player offers no VolumeControl.
     */
    private VolumeControl volume;
    private Command backCommand;
    private Command playCommand;
    private Command pauseCommand;
    private Command stopCommand;
    private Command deleteCommand;
    private Command urlCommand;
    private Command messageCommand;
    private CacheEntry entry;
    /**
     * Only ever assigned here, by staticSuperCleaningRoutine, which sets it to null.
     */
    public static String lastUrl = null;

    public MediaPlayerForm(String title, CacheEntry entry, byte[] data, short mediaKind, short mediaType) {
        super(title);
        this.entry = entry;
        // Command types 2, 8 and 4 are the MIDP BACK, ITEM and OK constants. Play and Stop share
        // priority 0 but are never on the form together.
        this.backCommand = new Command(Strings.getInstance().backLabel, 2, 1);
        this.addCommand(this.backCommand);
        this.playCommand = new Command(Strings.getInstance().playLabel, 8, 0);
        this.addCommand(this.playCommand);
        this.deleteCommand = new Command(Strings.getInstance().viewWapLabel, 8, 2);
        this.messageCommand = new Command(Strings.getInstance().sendLabel, 8, 3);
        this.urlCommand = new Command(Strings.getInstance().forwardLabel, 8, 4);
        this.pauseCommand = new Command(Strings.getInstance().pauseLabel, 8, 1);
        this.stopCommand = new Command(Strings.getInstance().stopLabel, 8, 0);
        this.addCommand(this.deleteCommand);
        // The Send command is offered only when AppConfig reports neither connected nor busy.
        if(!AppConfig.connected && !AppConfig.busy) {
            this.addCommand(this.messageCommand);
        }

        this.addCommand(this.urlCommand);
        this.statusItem = new StringItem("", Strings.getInstance().pressText + " \"" + Strings.getInstance().playLabel + "\" " + Strings.getInstance().toStartText);
        // Layout 3 is Item.LAYOUT_CENTER.
        this.statusItem.setLayout(3);
        this.setCommandListener(this);

        try {
            ByteArrayInputStream stream = new ByteArrayInputStream(data, 0, data.length);
            String mimeType = ChatUtil.getMimeType(mediaType);
            // A type with no MIME mapping, or type 9, goes straight to the catch block as
            // unsupported.
            if(mimeType == null || mediaType == 9) {
                throw new Exception("Unsupported Media Type: " + mediaType);
            }

            this.player = Manager.createPlayer(stream, mimeType);
            this.player.realize();
            // When mediaKind is 2, the VideoControl's GUI item (mode 0, USE_GUI_PRIMITIVE) is
            // appended in place of the status line.
            if(mediaKind == 2) {
                VideoControl videoControl = (VideoControl)((Controllable)this.player).getControl("VideoControl");
                Item videoItem = (Item)videoControl.initDisplayMode(0, null);
                videoItem.setLayout(3);
                this.append(videoItem);
            } else {
                this.append(this.statusItem);
            }

            this.player.addPlayerListener(new PlaybackEndListener(this));
            this.volume = (VolumeControl)((Controllable)this.player).getControl("VolumeControl");
            if(this.volume != null) {
                this.volume.setLevel(100);
            }

            // Prefetching here means a later start only has to begin output. The like, unlike and
            // report commands are added only if every step above succeeded.
            this.player.prefetch();
            this.addCommand(new Command(Strings.getInstance().likeLabel, 8, 6));
            this.addCommand(new Command(Strings.getInstance().unlikeLabel, 8, 7));
            this.addCommand(new Command(Strings.getInstance().reportBadMediaLabel, 8, 8));
        } catch (Throwable error) {
            this.statusItem.setText(Strings.getInstance().formatNotSupportedError);
            // Avoids a second copy of the status line. On the audio path it is already appended,
            // so size() is 1 and nothing is added. On the video path it is always appended, even
            // after the video item.
            if(mediaKind == 2 || this.size() == 0) {
                this.append(this.statusItem);
            }
            this.removeCommand(this.playCommand);
        }
    }


    public void startPlayback() {
        try {
            this.player.start();
        } catch (Throwable error) {
            // The form is left with only Back: Play, Pause and Stop are removed and Back is added
            // again.
            this.statusItem.setText(Strings.getInstance().formatNotSupportedError);
            this.resetCommands();
            this.addCommand(this.backCommand);
        }

    }

    /**
     * Stopping and seeking to time 0 makes the next start play from the beginning; failures are
     * ignored.
     */
    public void rewindPlayback() {
        try {
            this.player.stop();
            this.player.setMediaTime(0L);
        } catch (Throwable error) {
            ;
        }

    }

    public void pausePlayback() {
        try {
            this.player.stop();
        } catch (Throwable error) {
            ;
        }

    }

    public void closePlayer() {
        if(this.player != null) {
            // 400 is Player.STARTED, so only a running player is stopped before close.
            if(this.player.getState() == 400) {
                try {
                    this.player.stop();
                } catch (Throwable error) {
                    ;
                }
            }

            try {
                this.player.close();
            } catch (Throwable error) {
                ;
            }

            // After this, the playback methods would fail on the null player, so the form should
            // not be used again.
            this.player = null;
            System.gc();
        }
    }

    private void resetCommands() {
        this.removeCommand(this.playCommand);
        this.removeCommand(this.pauseCommand);
        this.removeCommand(this.stopCommand);
    }

    public void commandAction(Command command, Displayable displayable) {
        // When CalraRel.previewCommandAction returns true, the command is taken as handled and
        // none of the branches below run.
        if(!CalraRel.previewCommandAction(this, command, displayable)) {
            // Commands are matched by label text, so two commands sharing a label string would
            // take the same branch. Back commands added by other screens are also routed here.
            if(command.getLabel().equals(Strings.getInstance().backLabel)) {
                MainCanvas.closeMediaPlayer();
            } else if(command.getLabel().equals(Strings.getInstance().playLabel)) {
                this.startPlayback();
                // Runs even when startPlayback failed, so Pause and Stop are then added next to
                // the error message.
                this.resetCommands();
                this.addCommand(this.pauseCommand);
                this.addCommand(this.stopCommand);
            } else if(command.getLabel().equals(Strings.getInstance().stopLabel)) {
                this.stopPlayback();
            } else if(command.getLabel().equals(Strings.getInstance().reportBadMediaLabel)) {
                // Report, like and unlike each send one request with the entry's key and leave
                // playback unchanged.
                ServerSession.getInstance().sendDialAgain(this.entry.key);
            } else if(command.getLabel().equals(Strings.getInstance().likeLabel)) {
                ServerSession.getInstance().sendSaveNote(this.entry.key);
            } else if(command.getLabel().equals(Strings.getInstance().unlikeLabel)) {
                ServerSession.getInstance().sendDeleteNote(this.entry.key);
            } else if(command.getLabel().equals(Strings.getInstance().pauseLabel)) {
                this.pausePlayback();
                this.resetCommands();
                this.addCommand(this.playCommand);
            } else if(command.getLabel().equals(Strings.getInstance().viewWapLabel)) {
                // Playback is rewound before the entry's URL is opened, so it is not left running
                // behind the new screen.
                this.stopPlayback();
                MainCanvas.openUrl(this.entry.url);
            } else {
                Form form;
                if(command.getLabel().equals(Strings.getInstance().forwardLabel)) {
                    this.stopPlayback();
                    form = new Form(Strings.getInstance().forwardLabel);
                    // Constraint 3 is TextField.PHONENUMBER, and input is limited to 30
                    // characters.
                    TextField numberField = new TextField(Strings.getInstance().receiverPhoneLabel, "", 30, 3);
                    form.append(numberField);
                    form.addCommand(new Command(Strings.getInstance().selectLabel, 4, 0));
                    form.addCommand(new Command(Strings.getInstance().closeLabel, 2, 0));
                    form.setCommandListener(new UrlInputListener(this, numberField, form));
                    OlaMEMIDlet.display.setCurrent(form);
                } else if(command.getLabel().equals(Strings.getInstance().sendLabel)) {
                    // Constraint 0 is TextField.ANY, and the message is capped at 140 characters.
                    TextBox messageBox = new TextBox(Strings.getInstance().sendLabel, "", 140, 0);
                    messageBox.addCommand(new Command(Strings.getInstance().backLabel, 2, 0));
                    messageBox.addCommand(new Command(Strings.getInstance().selectLabel, 8, 0));
                    messageBox.addCommand(new Command(Strings.getInstance().smileyLabel, 8, 1));
                    messageBox.addCommand(new Command(Strings.getInstance().insertTemplate, 8, 2));
                    messageBox.setCommandListener(new TextInputCommandListener(this, messageBox));
                    OlaMEMIDlet.display.setCurrent(messageBox);
                }
            }

        }
    }

    /**
     * Rewinds, then puts Play back in place of Pause and Stop; any failure is swallowed.
     */
    private void stopPlayback() {
        try {
            this.rewindPlayback();
            this.resetCommands();
            this.addCommand(this.playCommand);
        } catch (Throwable error) {
            ;
        }

    }

    /**
     * These static accessors give other classes in the package access to the form's private
     * commands, volume control and cache entry.
     */
    static void resetCommandsOf(MediaPlayerForm form) {
        form.resetCommands();
    }

    static Command getPlayCommand(MediaPlayerForm form) {
        return form.playCommand;
    }

    static VolumeControl getVolumeControl(MediaPlayerForm form) {
        return form.volume;
    }

    static CacheEntry getEntry(MediaPlayerForm form) {
        return form.entry;
    }

    static {
        // Reports the class as loaded to CalraRel, with the same call staticClinitSuperClone
        // makes.
        CalraRel.classLoaded("oc");
    }

    public static void staticClinitSuperClone() {
        CalraRel.classLoaded("oc");
    }

    public static void staticSuperCleaningRoutine() {
        lastUrl = null;
    }
}
