/*
 * Stand-in for the JSR-135 (MMAPI) VideoControl that MicroEmulator 2.0.4 lacks (it has no camera).
 * Standard signatures, only the members the program calls (CaptureScreen, CaptureStarter,
 * VideoPlayerForm, MediaPlayerForm). Implemented by the stand-in camera in StandInPlayer.
 */
package javax.microedition.media.control;

import javax.microedition.media.MediaException;

public interface VideoControl extends GUIControl {
	int getDisplayWidth();

	int getDisplayHeight();

	void setDisplayLocation(int x, int y);

	void setDisplayFullScreen(boolean fullScreenMode) throws MediaException;

	void setDisplaySize(int width, int height) throws MediaException;

	void setVisible(boolean visible);

	byte[] getSnapshot(String imageType) throws MediaException;
}
