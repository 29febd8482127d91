/*
 * PlayerListener for MediaPlayerForm. On the endOfMedia event it removes Play, Pause and Stop,
 * puts back only Play, and resets the volume to 100 when a VolumeControl exists. It ignores all
 * other events and reaches the form's private fields through MediaPlayerForm's static accessors.
 */
package unnamed;

import javax.microedition.media.Player;
import javax.microedition.media.PlayerListener;

import calrarel.CalraRel;

class PlaybackEndListener implements PlayerListener {
    final MediaPlayerForm owner;

    PlaybackEndListener(MediaPlayerForm owner) {
        this.owner = owner;
    }

    public void playerUpdate(Player player, String event, Object eventData) {
        // "endOfMedia" is the value of PlayerListener.END_OF_MEDIA.
        if(event.equals("endOfMedia")) {
            MediaPlayerForm.resetCommandsOf(this.owner);
            this.owner.addCommand(MediaPlayerForm.getPlayCommand(this.owner));
            if(MediaPlayerForm.getVolumeControl(this.owner) != null) {
                MediaPlayerForm.getVolumeControl(this.owner).setLevel(100);
            }
        }

    }

    static {
        CalraRel.classLoaded("od");
    }

    public static void staticClinitSuperClone() {
        CalraRel.classLoaded("od");
    }

    public static void staticSuperCleaningRoutine() {}
}
